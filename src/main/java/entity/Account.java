/*
 * Holds only an id string, set once at construction and read through getId.
 */
package entity;

/**
 * An entry of the lists screens, known by its id.
 */
public final class Account {
    private String id;

    public Account(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
