package model;

/**
 * One entry of an item list.
 */
public class Item {
}
