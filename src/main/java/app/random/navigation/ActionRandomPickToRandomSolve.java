/*
 * Describes one navigation action from the random pick screen to the random solve screen, carrying
 * two ints. The navigation library reads getActionId to find the destination and getArguments to
 * get the bundle, whose keys match the ones RandomSolveArgs.fromBundle requires on the other side.
 */
package app.random.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import xyz.valnelix.zakowatt.R;

public final class ActionRandomPickToRandomSolve implements NavDirections {
    public final int count;
    public final int level;

    /**
     * Takes level first and then count, although the fields are declared in the other order.
     */
    public ActionRandomPickToRandomSolve(int level, int count) {
        this.level = level;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRandomPickToRandomSolve)) {
            return false;
        }
        ActionRandomPickToRandomSolve actionRandomPickToRandomSolve = (ActionRandomPickToRandomSolve) obj;
        return this.level == actionRandomPickToRandomSolve.level && this.count == actionRandomPickToRandomSolve.count;
    }

    @Override
    public final int getActionId() {
        return R.id.action_randomPick_to_randomSolve;
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as RandomSolveArgs, so level 2 and count 5 give 67 in both
        // classes.
        return (this.level * 31) + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionRandomPickToRandomSolve(level=");
        builder.append(this.level);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("level", this.level);
        bundle.putInt("count", this.count);
        return bundle;
    }
}
