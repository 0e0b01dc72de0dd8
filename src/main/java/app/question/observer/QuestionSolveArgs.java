/*
 * Rebuilds the question screen's arguments from a navigation Bundle holding one non-null
 * PackageModel. fromBundle checks the key, the type and null-ness in turn. It throws instead of
 * returning a partial object. Equality and hashing follow the package.
 */
package app.question.observer;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import xyz.valnelix.zakowatt.data.model.question.PackageModel;

/**
 * Arguments for QuestionSolve, read from the "parent" key written by
 * ActionPackageListToQuestionSolve.getArguments.
 */
public final class QuestionSolveArgs implements NavArgs {

    public final PackageModel parent;

    public QuestionSolveArgs(PackageModel parent) {
        this.parent = parent;
    }

    public static final QuestionSolveArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the bundle unmarshal a custom PackageModel when get is
        // called.
        bundle.setClassLoader(QuestionSolveArgs.class.getClassLoader());
        // A missing key is an error, since the argument has no default value.
        if (bundle.containsKey("parent")) {
            PackageModel parent;
            // Both interfaces are tested together. The stored value is then read with the untyped
            // get and cast.
            if (!Parcelable.class.isAssignableFrom(PackageModel.class) && !Serializable.class.isAssignableFrom(PackageModel.class)) {
                throw new UnsupportedOperationException(PackageModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // The cast throws ClassCastException if "parent" holds a value of another type.
                parent = (PackageModel)bundle.get("parent");
                // A key that is present but mapped to null is rejected separately from a missing
                // key, with its own message.
                if (parent == null) {
                    throw new IllegalArgumentException("Argument \"parent\" is marked as non-null but was passed a null value.");
                } else {
                    return new QuestionSolveArgs(parent);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"parent\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuestionSolveArgs(");
        sb.append("parent=" + this.parent);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuestionSolveArgs)) {
            return false;
        } else {
            QuestionSolveArgs that = (QuestionSolveArgs)other;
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
