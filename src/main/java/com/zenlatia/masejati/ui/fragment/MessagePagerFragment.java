/*
 * Shows one message string as a pager page. newInstance stores the text in the arguments under
 * "message", onCreate reads it back, and stub inflation sets it with the saved font size. The
 * fragment listens for decoration events on the bus only while visible. setUserVisibleHint
 * registers and unregisters it, and busRegistered keeps each call from repeating. Each event
 * replaces the shown text with its decorated message.
 */
package com.zenlatia.masejati.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.event.DecorationChooseEvent;
import com.squareup.otto.Subscribe;

public class MessagePagerFragment extends BaseViewStubFragment {

    @BindView(R.id.tv_pager_message)
    public TextView tvMessage;

    public String message;
    public boolean busRegistered = false;

    public static MessagePagerFragment newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        MessagePagerFragment fragment = new MessagePagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, message stays null, which TextView shows as empty text.
        if (bundle == null) {
            return;
        }
        message = bundle.getString("message");
    }

    @Override
    public int getViewStubLayoutResource() {
        return R.layout.fragment_message_pager;
    }

    @Override
    public void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Font size defaults to 14 when none is saved; setTextSize(float) takes the value in sp.
        int fontSize = prefManager.getPreferences("font_size", 14);
        tvMessage.setText(message);
        tvMessage.setTextSize(fontSize);
    }

    @Subscribe
    public void onDecorationChosen(DecorationChooseEvent event) {
        // tvMessage must be bound by now; registration follows the super call, which inflates the
        // stub first whenever the view exists.
        tvMessage.setText(event.decoratedMessage);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!busRegistered) {
                handleBusProviderRegistration(true);
                // Flipping the flag records the state just applied, so a repeated hint with the
                // same value does nothing.
                busRegistered = !busRegistered;
            }
        } else {
            if (busRegistered) {
                handleBusProviderRegistration(false);
                busRegistered = !busRegistered;
            }
        }
    }

}
