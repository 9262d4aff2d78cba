/*
 * Supplies the main view pager with one page per MainActivity.MainTabName value: a categories page
 * and message lists for favorites, new and top 50. Fragments are created in getItem on first
 * request and cached by position, so later calls and page reloads get back the same instance.
 * Callers set currentPosition, which picks the cached fragment that getCurrentFragment returns.
 */
package com.zenlatia.masejati.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.fragment.BaseViewStubFragment;
import com.zenlatia.masejati.ui.fragment.CategoriesFragment;
import com.zenlatia.masejati.ui.fragment.MessagesFragment;

import org.jetbrains.annotations.NotNull;

public class MainPagerAdapter extends FragmentStatePagerAdapter
{
    public MainActivity.MainTabName[] mainTabNames;
    public BaseViewStubFragment[] fragments;
    public int currentPosition;

    public MainPagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
        mainTabNames = MainActivity.MainTabName.values();
        // Slots start null and fill on first getItem, so getCurrentFragment returns null for a
        // page not yet created.
        fragments = new BaseViewStubFragment[mainTabNames.length];
    }

    @Override
    public int getCount()
    {
        return mainTabNames.length;
    }

    public BaseViewStubFragment getCurrentFragment()
    {
        return fragments[currentPosition];
    }

    public int getCurrentPosition()
    {
        return currentPosition;
    }

    public BaseViewStubFragment[] getFragments()
    {
        // Returns the array itself, so writes through it change the cache.
        return fragments;
    }

    @Override
    public CharSequence getPageTitle(final int position)
    {
        return mainTabNames[position].getResTitle();
    }


    public void setCurrentPosition(int currentPosition)
    {
        this.currentPosition = currentPosition;
    }

    /**
     * With every page reported as POSITION_NONE, notifyDataSetChanged drops and re-requests all
     * pages, and getItem then hands back the cached fragments.
     */
    @Override
    public int getItemPosition(@NotNull Object object)
    {
        //must return position none if data changed so it reloaded after notifyDataSetChanged
        return POSITION_NONE;
    }

    @Override
    public BaseViewStubFragment getItem(int position)
    {
        if (fragments[position] != null)
        {
            return fragments[position];
        }

        BaseViewStubFragment baseFragment = null;
        // A tab name with no case here leaves baseFragment null, which is returned without
        // caching.
        switch (mainTabNames[position])
        {
            case CATEGORIES:
                baseFragment = CategoriesFragment.getInstance();
                break;

            case FAVORITE:
                baseFragment = MessagesFragment.newInstance(CustomCursorLoader.CursorType.FAVORITES);
                break;

            case NEW:
                baseFragment = MessagesFragment.newInstance(CustomCursorLoader.CursorType.NEW);
                break;

            case TOP50:
                baseFragment = MessagesFragment.newInstance(CustomCursorLoader.CursorType.TOP50);
                break;
        }

        if (baseFragment != null)
        {
            this.fragments[position] = baseFragment;
        }

        return baseFragment;
    }

    /**
     * Returning null gives the base class no page state to restore later.
     */
    @Override
    public Parcelable saveState()
    {
        return null;
    }
}
