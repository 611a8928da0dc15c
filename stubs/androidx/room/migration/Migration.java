// Stand-in for Room's Migration: one step of schema versions.
package androidx.room.migration;

/**
 * Unlike the library's class, this one has no start or end version and no migrate method.
 */
public abstract class Migration {
}
