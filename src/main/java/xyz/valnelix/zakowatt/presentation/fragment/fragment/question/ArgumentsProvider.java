/*
 * Supplies a fragment's arguments Bundle as a no-argument function, so a lazy argument reader can
 * fetch it only when first asked; a fragment without arguments makes the call fail instead of
 * returning null.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            // The message embeds the fragment's toString, so the failure names the exact fragment.
            throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }
}
