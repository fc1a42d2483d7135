/*
 * Base fragment that reads a title and a home-page flag from its arguments when its view is
 * created, then pushes them to the toolbar of its activity on each resume if that activity
 * implements ToolbarHolder. Only the flag is saved and restored, so on a restore the title and
 * analyticsTitle keep their empty defaults. Subclasses can set maxResults to a value of zero or
 * more to have a count added to the toolbar title.
 */
package com.zalnono.f1.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

public class BaseFragment extends Fragment implements TraceFieldInterface {
	public Trace _nr_trace;
    public static final String ARG_TITLE = "title";
    public static final String ARG_IS_HOME_PAGE = "home page";
    protected String title = "";
    /**
     * A negative value means no count; zero or more is shown in parentheses after a non-empty
     * title.
     */
    protected int maxResults = -1;
    protected boolean isHomePage;
    protected String analyticsTitle = "";

    /**
     * Called by the monitoring agent to hand over the trace this fragment's calls belong to.
     */
    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On a restore, returns before reading the arguments, so title and analyticsTitle are not
        // set.
        if(savedInstanceState != null) {
            isHomePage = savedInstanceState.getBoolean(ARG_IS_HOME_PAGE, false);
            return;
        }

        final Bundle args = getArguments();

        if (args == null) {
            return;
        }

        isHomePage = args.getBoolean(ARG_IS_HOME_PAGE, false);
        // The home page shows an empty toolbar title, while analyticsTitle below still keeps the
        // title from the arguments.
        title = isHomePage ? "" : args.getString(ARG_TITLE, "");
        analyticsTitle = args.getString(ARG_TITLE, "");
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_IS_HOME_PAGE, isHomePage);
    }

    @Override
    public void onResume() {
        super.onResume();

        setFormattedTitle();
        setToolbarLogo();
    }

    protected void setFormattedTitle() {
        if (title == null) return;
        final ToolbarHolder toolbarHolder = getToolbarHolder();
        if (toolbarHolder == null) return;
        // With title "Videos" and maxResults 12 the toolbar reads "Videos (12)"; with maxResults
        // -1 or an empty title it shows title unchanged.
        boolean countAvailable = maxResults >= 0 && ! "".equals(title);

        toolbarHolder.setToolbarTitle(countAvailable ? String.format("%s (%s)", title, maxResults) : title);
    }

    private void setToolbarLogo() {
        final ToolbarHolder toolbarHolder = getToolbarHolder();
        if (toolbarHolder != null) {
            toolbarHolder.setLogoVisible(isHomePage);
        }
    }

    private ToolbarHolder getToolbarHolder() {
        final FragmentActivity activity = getActivity();
        // The instanceof test also fails for a null activity, so a fragment with no activity
        // returns null and both toolbar updates are skipped.
        if (!(activity instanceof ToolbarHolder)) return null;

        return ((ToolbarHolder)activity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public interface ToolbarHolder {
        void setToolbarTitle(String title);

        void setLogoVisible(boolean isLogoVisible);
    }
}
