// Stand-in for MaterialDrawer's IDrawerItem: one entry of the drawer.
package drawer;

public interface IDrawerItem {
    CharSequence getName();
}
