/*
 * Fragment base that inflates a shared shell layout with a ViewStub and puts the subclass's own
 * layout into it only once the fragment is visible to the user. The stub content is inflated
 * either in onCreateView, when the fragment is already visible, or later in
 * setUserVisibleHint(true). Both paths run the subclass's onCreateViewAfterViewStubInflated and
 * then afterViewStubInflated. That last step sets viewStubInflated, so the stub is inflated only
 * once per view. onAttach captures the host activity and preferences for subclasses to use. The
 * bus helper and the no-op refresh and onBackPressed hooks are for subclasses to use or override.
 */
package com.zenlatia.masejati.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.bus.BusProvider;
import com.zenlatia.masejati.ui.activity.BaseActivity;
import com.zenlatia.masejati.utils.PrefManager;
import com.squareup.otto.Bus;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewStubFragment extends Fragment {

    public BaseActivity activity;

    public PrefManager prefManager;

    public ViewStub viewStub;

    public boolean viewStubInflated = false;

    public Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only when the host is a BaseActivity; with any other host it stays null,
        // and subclasses that use it need such a host.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        prefManager = PrefManager.getInstance(context);

    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewstub, container, false);
        viewStub = view.findViewById(R.id.fragmentViewStub);
        viewStub.setLayoutResource(getViewStubLayoutResource());
        // The bundle is kept so that a deferred inflation in setUserVisibleHint gets the same
        // saved state that onCreateView received.
        savedState = savedInstanceState;
        // Inflate now only if the fragment is already visible; otherwise inflation waits for
        // setUserVisibleHint(true).
        if (getUserVisibleHint() && !viewStubInflated) {
            onCreateViewAfterViewStubInflated(viewStub.inflate(), savedState);
            afterViewStubInflated(view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that the next view's stub is inflated again.
        viewStubInflated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A ViewStub can be inflated only once, so the flag guards against a second inflate; a
            // null viewStub means onCreateView has not run yet.
            if (viewStub != null && !viewStubInflated) {
                onCreateViewAfterViewStubInflated(viewStub.inflate(), savedState);
                // getView() may be null here, which afterViewStubInflated tolerates.
                afterViewStubInflated(getView());
            }
        }
    }

    @CallSuper
    public void afterViewStubInflated(View view) {
        viewStubInflated = true;
        if (view != null) {
            // The progress bar belongs to the shell layout and is hidden once the real content is
            // in place.
            view.findViewById(R.id.inflateProgressbar).setVisibility(View.GONE);
        }
    }

    public void handleBusProviderRegistration(boolean registration) {
        Bus bus = BusProvider.getInstance();
        // With no bus instance, both registering and unregistering are silently skipped.
        if (bus == null) {
            return;
        }
        if (registration) {
            bus.register(this);
        } else {
            bus.unregister(this);
        }
    }

    @LayoutRes
    public abstract int getViewStubLayoutResource();

    public abstract void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState);

    public void refresh() {
    }

    public boolean onBackPressed() {
        return false;
    }

}
