/*
 * Typed arguments for the random solve screen, read from the bundle the navigation action builds.
 * fromBundle requires both the level and count keys. equals, hashCode and toString depend only on
 * those two ints.
 */
package app.random.navigation;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class RandomSolveArgs implements NavArgs {
    public final int count;
    public final int level;

    public RandomSolveArgs(int level, int count) {
        this.level = level;
        this.count = count;
    }

    public static final RandomSolveArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(RandomSolveArgs.class.getClassLoader());
        // level is checked before count, so a bundle missing both reports level; a bundle with
        // only level 3 gets past here and then fails on count.
        if (!bundle.containsKey("level")) {
            throw new IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue");
        }
        // Presence was checked just above, so a zero here means a stored zero, not a missing key.
        int level = bundle.getInt("level");
        if (bundle.containsKey("count")) {
            return new RandomSolveArgs(level, bundle.getInt("count"));
        }
        throw new IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RandomSolveArgs)) {
            return false;
        }
        RandomSolveArgs randomSolveArgs = (RandomSolveArgs) obj;
        return this.level == randomSolveArgs.level && this.count == randomSolveArgs.count;
    }

    @Override
    public final int hashCode() {
        // Matches ActionRandomPickToRandomSolve, so level 1 and count 4 hash to 35 in both
        // classes.
        return (this.level * 31) + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RandomSolveArgs(level=");
        builder.append(this.level);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(')');
        return builder.toString();
    }
}
