package fragment;

/**
 * The settings screen of a status list, with the callback that compares its items.
 */
public class SettingsFragment extends androidx.fragment.app.m_2 {
    public static final androidx.recyclerview.widget.m_2.f_2 ITEM_CALLBACK =
            new androidx.recyclerview.widget.m_2.f_2() {
            };
}
