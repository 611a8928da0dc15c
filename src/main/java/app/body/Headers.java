/*
 * Stores header fields as one flat list of alternating names and values, in insertion order, so a
 * repeated name stays as separate fields. Lookups and removals scan from the end in steps of two
 * and compare names without case. Both the constructor and newBuilder copy the list, so a Headers
 * and the builder it came from do not share storage.
 */
package app.body;

import java.util.ArrayList;
import java.util.List;

/**
 * The header fields of a request or response, in order; names compare without case.
 */
public final class Headers {
    /** Names at even indices, each followed by its value. */
    public final List<String> namesAndValues;

    Headers(List<String> namesAndValues) {
        this.namesAndValues = new ArrayList<>(namesAndValues);
    }

    /** The last value of the named field, or null. */
    public String get(String name) {
        // Starts at the last name and walks back, so with two "Accept" fields the later value
        // wins.
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (namesAndValues.get(i).equalsIgnoreCase(name)) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }

    public static final class Builder {
        final List<String> namesAndValues = new ArrayList<>();

        public Builder add(String name, String value) {
            namesAndValues.add(name);
            // Only the value is trimmed; the name is stored exactly as given.
            namesAndValues.add(value.trim());
            return this;
        }

        /** Removes every field with this name. */
        public Builder f(String name) {
            // Walks backward so that removing a pair never shifts the indices still to be checked.
            for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
                if (namesAndValues.get(i).equalsIgnoreCase(name)) {
                    namesAndValues.remove(i + 1);
                    namesAndValues.remove(i);
                }
            }
            return this;
        }

        public Headers build() {
            return new Headers(namesAndValues);
        }
    }
}
