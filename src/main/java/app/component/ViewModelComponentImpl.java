/*
 * Makes the view models for one view-model scope and the helpers they need, all through one
 * SwitchingProvider class keyed by integer ids. Helpers such as the download task, profile use
 * case, preferences wrapper, timer and the two stores are wrapped in DoubleCheck, so each is built
 * once per component. The view model providers are not wrapped and build a new view model on every
 * get(). App-wide objects such as the repository and SharedPreferences come from the singleton
 * component, which the providers hold instead of this component.
 */
package app.component;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;

import app.auth.SignInStore;
import app.auth.SignUpStore;
import app.preferences.ProfilePreferences;
import app.timer.Timer;
import app.usecase.ProfileUseCase;

import download.DownloadQuestionTask;

import javax.inject.Provider;

import java.util.Map;

import xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.PackageListViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel;

/**
 * Supplies the view models of one view-model scope, keyed by their class names.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelComponentImpl extends ViewModelComponentBase {
  // This handle is shared by the two solve view models built in this component. It is null if the
  // builder was never given one.
  public final SavedStateHandle savedStateHandle;

  public Provider<DownloadQuestionTask> downloadQuestionTaskProvider;

  public Provider<ProfileUseCase> profileUseCaseProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<Timer> timerProvider;

  public Provider<SignInStore> signInStoreProvider;

  public Provider<SignUpStore> signUpStoreProvider;

  // These are kept as raw SwitchingProvider without DoubleCheck, so they can go into the map as
  // Provider<ViewModel>, and each get() constructs a new view model.
  public SwitchingProvider packageListViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  public SwitchingProvider questionSearchViewModelProvider;

  public SwitchingProvider questionSolveViewModelProvider;

  public SwitchingProvider randomPickViewModelProvider;

  public SwitchingProvider randomSolveViewModelProvider;

  public SwitchingProvider splashViewModelProvider;

  public SwitchingProvider welcomeViewModelProvider;

  public ViewModelComponentImpl(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      SavedStateHandle savedStateHandle) {

    this.savedStateHandle = savedStateHandle;
    // DoubleCheck keeps the object from the first get(), so one DownloadQuestionTask serves every
    // PackageListViewModel this component builds. The other wrapped dependencies below follow the
    // same rule.
    this.downloadQuestionTaskProvider = DoubleCheck.provider(new SwitchingProvider<DownloadQuestionTask>(singletonComponent, this, 1));
    // Passing this from the constructor works because no provider calls get() here. A get() made
    // before all fields are set would read a null provider field.
    this.packageListViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    this.profileUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ProfileUseCase>(singletonComponent, this, 3));
    this.profilePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ProfilePreferences>(singletonComponent, this, 4));
    this.profileViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 2);
    this.questionSearchViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    // There is one Timer per component. A QuestionSolveViewModel and a RandomSolveViewModel built
    // here receive the same instance.
    this.timerProvider = DoubleCheck.provider(new SwitchingProvider<Timer>(singletonComponent, this, 7));
    this.questionSolveViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.randomPickViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.randomSolveViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 9);
    this.signInStoreProvider = DoubleCheck.provider(new SwitchingProvider<SignInStore>(singletonComponent, this, 11));
    this.splashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
    this.signUpStoreProvider = DoubleCheck.provider(new SwitchingProvider<SignUpStore>(singletonComponent, this, 13));
    this.welcomeViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
  }

  // Each key must equal the view model class's getName() exactly, because lookups go by that name.
  // A class without a matching key has no entry. The builder's build() throws on a duplicate key,
  // and the expected size of 8 matches the eight entries.
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {

    // A new map is built on each call, but its values are this component's fields, so the helpers
    // they cache are shared across calls.
    return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(8)
        .put("xyz.valnelix.zakowatt.presentation.viewmodel.question.PackageListViewModel", packageListViewModelProvider)
        .put("xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel", profileViewModelProvider)
        .put("xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel", questionSearchViewModelProvider)
        .put("xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel", questionSolveViewModelProvider)
        .put("xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel", randomPickViewModelProvider)
        .put("xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel", randomSolveViewModelProvider)
        .put("xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel", splashViewModelProvider)
        .put("xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel", welcomeViewModelProvider)
        .build();
  }

  // Ids 0, 2, 5, 6, 8, 9, 10 and 12 build view models, and 1, 3, 4, 7, 11 and 13 build the helpers
  // those view models take. View model branches reach helpers through this component's cached
  // fields, so they never build a helper directly.
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonComponent;

    public final ViewModelComponentImpl viewModelComponent;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent,
        ViewModelComponentImpl viewModelComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // PackageListViewModel
        // The download task is the component's cached one, and it wraps the app-wide repository.
        return (T) new PackageListViewModel(viewModelComponent.downloadQuestionTaskProvider.get());

        case 1: // DownloadQuestionTask
        return (T) new DownloadQuestionTask(singletonComponent.repositoryProvider.get());

        case 2: // ProfileViewModel
        // The use case and the preferences each come from cached providers, so two
        // ProfileViewModels built here share both.
        return (T) new ProfileViewModel(viewModelComponent.profileUseCaseProvider.get(), viewModelComponent.profilePreferencesProvider.get());

        case 3: // ProfileUseCase
        return (T) new ProfileUseCase();

        case 4: // ProfilePreferences
        // The profile preferences, the sign-in store and the sign-up store all wrap the same
        // app-wide SharedPreferences from the singleton component.
        return (T) new ProfilePreferences(singletonComponent.sharedPreferencesProvider.get());

        case 5: // QuestionSearchViewModel
        // Search and random pick take only the app-wide repository, so they share no per-component
        // state.
        return (T) new QuestionSearchViewModel(singletonComponent.repositoryProvider.get());

        case 6: // QuestionSolveViewModel
        // The component's saved-state handle is passed as is, so a QuestionSolveViewModel and a
        // RandomSolveViewModel made here see the same handle.
        return (T) new QuestionSolveViewModel(viewModelComponent.savedStateHandle, singletonComponent.repositoryProvider.get(), viewModelComponent.timerProvider.get());

        case 7: // Timer
        return (T) new Timer();

        case 8: // RandomPickViewModel
        return (T) new RandomPickViewModel(singletonComponent.repositoryProvider.get());

        case 9: // RandomSolveViewModel
        return (T) new RandomSolveViewModel(viewModelComponent.savedStateHandle, singletonComponent.repositoryProvider.get(), viewModelComponent.timerProvider.get());

        case 10: // SplashViewModel
        // Splash uses the sign-in store and Welcome the sign-up store, and both stores are cached
        // per component.
        return (T) new SplashViewModel(viewModelComponent.signInStoreProvider.get());

        case 11: // SignInStore
        return (T) new SignInStore(singletonComponent.sharedPreferencesProvider.get());

        case 12: // WelcomeViewModel
        return (T) new WelcomeViewModel(viewModelComponent.signUpStoreProvider.get());

        case 13: // SignUpStore
        return (T) new SignUpStore(singletonComponent.sharedPreferencesProvider.get());

        // An id outside 0 to 13 means the constructor and this switch disagree.
        default: throw new AssertionError(id);
      }
    }
  }
}
