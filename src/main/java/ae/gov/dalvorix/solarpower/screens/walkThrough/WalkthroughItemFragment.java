/*
 * Builds one walkthrough page from a picture resource, a title and a text. newInstance stores the
 * three values in the fragment's arguments, and onCreateView puts them into the page's views.
 */
package ae.gov.dalvorix.solarpower.screens.walkThrough;

import ae.gov.dalvorix.solarpower.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One walkthrough page: a picture, a title and a text.
 */
public class WalkthroughItemFragment extends Fragment {
    /**
     * Argument keys; newInstance and onCreateView must use the same ones.
     */
    private static final String DRAWABLE = "drawable";
    private static final String TITLE = "title";
    private static final String TEXT = "text";

    public static WalkthroughItemFragment newInstance(int drawable, String title, String text) {
        Bundle args = new Bundle();
        args.putInt(DRAWABLE, drawable);
        args.putString(TITLE, title);
        args.putString(TEXT, text);
        WalkthroughItemFragment fragment = new WalkthroughItemFragment();
        // Unlike constructor parameters, arguments are restored when Android recreates the
        // fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain image, title and text views, or the calls below throw
        // NullPointerException.
        View view = inflater.inflate(R.layout.item_walkthrough, container, false);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(getArguments().getInt(DRAWABLE));
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.text)).setText(getArguments().getString(TEXT));
        return view;
    }
}
