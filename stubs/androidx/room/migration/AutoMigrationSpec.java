// Stand-in for Room's AutoMigrationSpec: the marker type of automatic migration specs.
package androidx.room.migration;

public interface AutoMigrationSpec {
}
