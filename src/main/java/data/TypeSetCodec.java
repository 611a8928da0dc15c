/*
 * Converts between a set of notification types and the comma-joined constant names stored for an
 * account.
 */
package data;

import com.fenbevex.tusky.entity.Notification;

import java.util.EnumSet;
import java.util.Set;

/**
 * A set of notification types to and from the account's stored string: the type names, comma separated.
 */
public final class TypeSetCodec {
    public static Set<Notification.Type> decode(String stored) {
        Set<Notification.Type> types = EnumSet.noneOf(Notification.Type.class);
        if (stored != null) {
            for (String name : stored.split(",")) {
                // Empty pieces are skipped, so "" and "MENTION,,POLL" decode cleanly; any unknown
                // name, including one with spaces, makes valueOf throw IllegalArgumentException.
                if (!name.isEmpty()) {
                    types.add(Notification.Type.valueOf(name));
                }
            }
        }
        return types;
    }

    public static String encode(Set<Notification.Type> types) {
        StringBuilder stored = new StringBuilder();
        for (Notification.Type type : types) {
            // A comma goes before every name but the first: a set of MENTION and POLL becomes
            // "MENTION,POLL", and an empty set becomes "".
            if (stored.length() > 0) {
                stored.append(',');
            }
            stored.append(type.name());
        }
        return stored.toString();
    }
}
