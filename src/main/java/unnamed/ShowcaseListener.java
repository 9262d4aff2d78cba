/*
 * Records that a showcase has been seen and then calls back. Only dismissal acts, and display is
 * ignored.
 */
package unnamed;

import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.ShowcaseViewUtil;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Marks the showcase as learned under prefName and tells the caller once it is dismissed.
 */
public class ShowcaseListener implements IShowcaseListener {

    public PrefManager prefManager;
    /**
     * The key under which true is stored on dismissal. Each instance writes only this one key.
     */
    public String prefName;
    public ShowcaseViewUtil.OnShowCaseDismissListener listener;

    public ShowcaseListener(PrefManager prefManager, String prefName, ShowcaseViewUtil.OnShowCaseDismissListener listener) {
        this.prefManager = prefManager;
        this.prefName = prefName;
        this.listener = listener;
    }

    @Override
    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
        // The preference is written before the callback runs, so code in onDismissed that checks
        // this key already sees true.
        prefManager.setPreferences(prefName, true);
        // A null listener throws NullPointerException here, after the preference has already been
        // stored.
        listener.onDismissed();
    }
}
