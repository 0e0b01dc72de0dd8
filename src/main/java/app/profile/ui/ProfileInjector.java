/*
 * Argument-free injection hook that HiltProfileFragment calls once on attach.
 */
package app.profile.ui;

public interface ProfileInjector {
    void inject();
}
