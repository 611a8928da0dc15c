/*
 * Fragment that exposes a static, raw-typed DiffUtil item callback shared by every instance.
 */
package fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

/**
 * The settings screen of a status list, with the callback that compares its items.
 */
public class SettingsFragment extends Fragment {
    public static final DiffUtil.ItemCallback ITEM_CALLBACK =
            new DiffUtil.ItemCallback() {
            };
}
