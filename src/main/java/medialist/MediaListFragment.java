/*
 * Shows a list of media URLs page by page. On view creation it asks the Presenter for page 0 and
 * wires Next to request currentPage + 1. The Presenter is built from the activity's "media" extra
 * with page size 20 and hands each page to showPage, which writes it into a TextView. Both the
 * presenter and the binding are created on first use and then cached.
 */
package medialist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.format.DispatchingClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import presenter.Presenter;

import su.xash.husky.R;

/**
 * A list of media links shown a page at a time; the links come in the activity's intent. The
 * binding is made again whenever it was cleared.
 */
public final class MediaListFragment extends Fragment {
    public static final String EXTRA_MEDIA = "media";
    public static final int PAGE_SIZE = 20;
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] PROPERTIES = new KProperty[0];

    public Binding binding;
    private Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.buttonReload).setOnClickListener(new DispatchingClickListener(12, this));
        view.findViewById(R.id.buttonNext).setOnClickListener(v -> getPresenter().refresh(getPresenter().currentPage + 1));
        getPresenter().refresh(0);
    }

    public final Presenter getPresenter() {
        if (presenter == null) {
            // A null extra falls back to an empty list; getActivity() must be non-null here, so
            // this is called only while the fragment is attached.
            ArrayList<String> media = getActivity().getIntent().getStringArrayListExtra(EXTRA_MEDIA);
            presenter = new Presenter(media == null ? new ArrayList<>() : media, PAGE_SIZE, this::showPage);
        }
        return presenter;
    }

    public final Binding getBinding() {
        if (binding == null) {
            // getView() is null before onCreateView returns and after the view is destroyed, so
            // this must run only while the view exists.
            binding = new Binding(getView());
        }
        return binding;
    }

    private Unit showPage(List<String> page) {
        // Entries are joined with newlines: ["a.png", "b.png"] shows as two lines, and an empty
        // page clears the text.
        getBinding().mediaList.setText(String.join("\n", page));
        return Unit.INSTANCE;
    }

    public static final class Binding {
        public final TextView mediaList;

        Binding(View root) {
            mediaList = root.findViewById(R.id.mediaList);
        }
    }
}
