/*
 * Describes the navigation from the package list to the question-solving screen, carrying one
 * PackageModel. getActionId gives the fixed destination action, and getArguments packs the package
 * under the "parent" key that QuestionSolveArgs.fromBundle reads back. Equality and hashing depend
 * only on the package.
 */
package app.question.observer;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.question.PackageModel;

public final class ActionPackageListToQuestionSolve implements NavDirections {

    public final int actionId;
    public final PackageModel parent;

    public ActionPackageListToQuestionSolve(PackageModel parent) {
        // The action id is the same for every instance, so only parent tells two directions apart.
        this.actionId = R.id.action_packageList_to_questionSolve;
        this.parent = parent;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable. The key "parent" must match the one QuestionSolveArgs.fromBundle looks up.
        if (Parcelable.class.isAssignableFrom(PackageModel.class)) {
            result.putParcelable("parent", this.parent);
        } else if (Serializable.class.isAssignableFrom(PackageModel.class)) {
            result.putSerializable("parent", (Serializable) (Object) this.parent);
        } else {
            // Reached only when PackageModel implements neither interface, so no bundle can be
            // built.
            throw new UnsupportedOperationException(PackageModel.class.getName() + " must implement Parcelable or "
                + "Serializable or must be an Enum.");
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionPackageListToQuestionSolve(");
        sb.append("parent=" + this.parent);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionPackageListToQuestionSolve)) {
            return false;
        } else {
            ActionPackageListToQuestionSolve that = (ActionPackageListToQuestionSolve)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
            // directions holding equal packages compare equal.
            if (!Intrinsics.areEqual(this.parent, that.parent)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.parent.hashCode();
    }
}
