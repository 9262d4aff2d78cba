/*
 * Supplies a view pager with one MessagesFragment per category, taking tab titles and category ids
 * from a cursor and keeping a parallel array of the fragments it hands out or finds already
 * attached. The constructor reads the cursor into tabNames and tabIds, then rebuilds the fragments
 * array from the fragment manager so pages that survived a recreation are found again. The current
 * tab position is kept both here and in Init.currentCategoryTabPosition.
 */
package com.zenlatia.masejati.ui.adapter;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.ui.fragment.BaseViewStubFragment;
import com.zenlatia.masejati.ui.fragment.MessagesFragment;

import java.util.Arrays;
import java.util.List;

public class CategoriesTabsPagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Parallel to tabIds: index i holds the title and category id of tab i, and tabNames.length is
     * the page count.
     */
    public String[] tabNames;
    public Integer[] tabIds;

    public int currentPosition;
    public BaseViewStubFragment[] fragments;
    public FragmentManager fragmentManager;

    public CategoriesTabsPagerAdapter(FragmentManager fragmentManager, Cursor cursor)
    {
        super(fragmentManager);
        // Must run before restoreMessagesFragments, which sizes its array from tabNames and looks
        // ids up in tabIds; the manager field is set before that call for the same reason.
        setTabsNameFromCursor(cursor);
        this.fragmentManager = fragmentManager;
        restoreMessagesFragments();
    }

    /**
     * Refills the fragments array from the fragment manager's fragments, keeping only
     * MessagesFragment entries, each at the tab of its category.
     */
    public final void restoreMessagesFragments()
    {
        fragments = new BaseViewStubFragment[tabNames.length];
        try
        {
            List<Fragment> fragmentsArray = fragmentManager.getFragments();
            for (int i = 0; i < fragmentsArray.size(); i++)
            {
                Fragment fragment = fragmentsArray.get(i);
                if (fragment instanceof MessagesFragment)
                {
                    // indexOf compares with equals, so this gives the first tab whose id matches
                    // the fragment's category, or -1 for a category not in the cursor, which is
                    // then skipped.
                    int position = Arrays.asList(tabIds).indexOf(((MessagesFragment) fragment).categoryId);
                    if (position != -1) fragments[position] = (MessagesFragment) fragment;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount()
    {
        return tabNames.length;
    }

    public void setCurrentPosition(int currentPosition)
    {
        this.currentPosition = currentPosition;
        // Mirrored into a static field so the selected category tab can be read outside this
        // adapter.
        Init.currentCategoryTabPosition = currentPosition;
    }

    public BaseViewStubFragment getCurrentFragment()
    {
        if (fragments == null || fragments.length == 0)
        {
            restoreMessagesFragments();
        }
        return fragments[currentPosition];
    }

    public int getCurrentPosition()
    {
        return currentPosition;
    }


    @Override
    public CharSequence getPageTitle(final int position)
    {
        return tabNames[position];
    }

    @Override
    public Fragment getItem(int position)
    {
        // Always builds a new fragment for the tab's category, e.g. position 2 uses tabIds[2], and
        // replaces whatever the slot held before.
        MessagesFragment messagesFragment = MessagesFragment.newInstance(CustomCursorLoader.CursorType.MESSAGES, tabIds[position]);
        fragments[position] = messagesFragment;

        return fragments[position];
    }

    public void setTabsNameFromCursor(Cursor cursor)
    {
        tabNames  = new String[cursor.getCount()];
        tabIds = new Integer[cursor.getCount()];

        cursor.moveToFirst();
        // getColumnIndexOrThrow throws if the cursor lacks a NAME or _id column.
        final int categoryNameColIndex = cursor.getColumnIndexOrThrow("NAME");
        final int categoryIdColIndex = cursor.getColumnIndexOrThrow("_id");
        int index = 0;
        // Fills one slot per row in cursor order, e.g. a three-row cursor fills indices 0 to 2 and
        // leaves the cursor past its last row.
        do
        {
            tabNames[index] = cursor.getString(categoryNameColIndex);
            tabIds[index] = cursor.getInt(categoryIdColIndex);
            index++;
        }
        while(cursor.moveToNext());
    }
}
