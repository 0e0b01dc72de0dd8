/*
 * Component contract that injects dependencies into a Welcome activity; WelcomeInjector calls it.
 */
package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Welcome;

public interface WelcomeEntryPoint {
    void injectWelcome(Welcome activity);
}
