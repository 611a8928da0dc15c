package data;

import java.util.ArrayList;

import model.Item;

/**
 * The items a list shows.
 */
public class ItemList extends ArrayList<Item> {
}
