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
public final class ViewModelFactoryImpl extends FragmentComponentBase {
  // The same handle goes to both QuestionSolveViewModel and RandomSolveViewModel. Neither gets a
  // copy of its own.
  public final SavedStateHandle savedStateHandle;

  public Provider<DownloadQuestionTask> packageUseCase;

  public Provider<ProfileUseCase> profileUseCase;

  public Provider<ProfilePreferences> profilePreferences;

  public Provider<Timer> solverHelper;

  public Provider<SignInStore> splashStore;

  public Provider<SignUpStore> welcomeStore;

  public SwitchingProvider packageListViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  public SwitchingProvider questionSearchViewModelProvider;

  public SwitchingProvider questionSolveViewModelProvider;

  public SwitchingProvider randomPickViewModelProvider;

  public SwitchingProvider randomSolveViewModelProvider;

  public SwitchingProvider splashViewModelProvider;

  public SwitchingProvider welcomeViewModelProvider;

  // Every field must be assigned before any provider's get() runs. SwitchingProvider reads these
  // fields only when get() is called, so a get() made inside this constructor would see null for
  // any field assigned after it.
  public ViewModelFactoryImpl(
      SingletonComponentImpl singletonComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      SavedStateHandle savedStateHandleParam) {

    this.savedStateHandle = savedStateHandleParam;
    // DoubleCheck keeps the object from the first get(), so one DownloadQuestionTask serves every
    // PackageListViewModel this factory builds. The other wrapped dependencies below follow the
    // same rule.
    this.packageUseCase = DoubleCheck.provider(new SwitchingProvider<DownloadQuestionTask>(singletonComponentImpl, ViewModelFactoryImpl.this, 1));
    // View model providers are not wrapped, so each get() constructs a new view model.
    this.packageListViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, ViewModelFactoryImpl.this, 0);
    this.profileUseCase = DoubleCheck.provider(new SwitchingProvider<ProfileUseCase>(singletonComponentImpl, ViewModelFactoryImpl.this, 3));
    this.profilePreferences = DoubleCheck.provider(new SwitchingProvider<ProfilePreferences>(singletonComponentImpl, ViewModelFactoryImpl.this, 4));
    this.profileViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, ViewModelFactoryImpl.this, 2);
    this.questionSearchViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, ViewModelFactoryImpl.this, 5);
    // There is one Timer per factory. A QuestionSolveViewModel and a RandomSolveViewModel built
    // here receive the same instance.
    this.solverHelper = DoubleCheck.provider(new SwitchingProvider<Timer>(singletonComponentImpl, ViewModelFactoryImpl.this, 7));
    this.questionSolveViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, ViewModelFactoryImpl.this, 6);
    this.randomPickViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, ViewModelFactoryImpl.this, 8);
    this.randomSolveViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, ViewModelFactoryImpl.this, 9);
    this.splashStore = DoubleCheck.provider(new SwitchingProvider<SignInStore>(singletonComponentImpl, ViewModelFactoryImpl.this, 11));
    this.splashViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, ViewModelFactoryImpl.this, 10);
    this.welcomeStore = DoubleCheck.provider(new SwitchingProvider<SignUpStore>(singletonComponentImpl, ViewModelFactoryImpl.this, 13));
    this.welcomeViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, ViewModelFactoryImpl.this, 12);
  }

  // Each key must equal the view model class's getName() exactly, because lookups go by that name.
  // A class without a matching key has no entry. The builder's build() throws on a duplicate key,
  // and the expected size of 8 matches the eight entries. The raw Provider cast lets an untyped
  // SwitchingProvider stand as a Provider<ViewModel>.
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {

    return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(8).put("xyz.valnelix.zakowatt.presentation.viewmodel.question.PackageListViewModel", ((Provider) packageListViewModelProvider)).put("xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel", ((Provider) questionSearchViewModelProvider)).put("xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel", ((Provider) questionSolveViewModelProvider)).put("xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel", ((Provider) randomPickViewModelProvider)).put("xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel", ((Provider) randomSolveViewModelProvider)).put("xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel", ((Provider) splashViewModelProvider)).put("xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel", ((Provider) welcomeViewModelProvider)).build();
  }

  // Each get() builds one new object, chosen by id. Any caching comes only from a DoubleCheck
  // wrapper around this provider. Every id passed in must have a matching case in get().
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ViewModelFactoryImpl viewModelFactoryImpl;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponentImpl2,
        ViewModelFactoryImpl viewModelFactoryImpl2, int id2) {
      this.singletonComponentImpl = singletonComponentImpl2;
      this.viewModelFactoryImpl = viewModelFactoryImpl2;
      this.id = id2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // PackageListViewModel
        return (T) new PackageListViewModel(viewModelFactoryImpl.packageUseCase.get());

        case 1: // DownloadQuestionTask
        return (T) new DownloadQuestionTask(singletonComponentImpl.repositoryProvider.get());

        case 2: // ProfileViewModel
        return (T) new ProfileViewModel(viewModelFactoryImpl.profileUseCase.get(), viewModelFactoryImpl.profilePreferences.get());

        case 3: // ProfileUseCase
        return (T) new ProfileUseCase();

        case 4: // ProfilePreferences
        return (T) new ProfilePreferences(singletonComponentImpl.sharedPreferencesProvider.get());

        case 5: // QuestionSearchViewModel
        return (T) new QuestionSearchViewModel(singletonComponentImpl.repositoryProvider.get());

        case 6: // QuestionSolveViewModel
        // The handle is passed as the field holds it, so state written through it is shared with
        // RandomSolveViewModel.
        return (T) new QuestionSolveViewModel(viewModelFactoryImpl.savedStateHandle, singletonComponentImpl.repositoryProvider.get(), viewModelFactoryImpl.solverHelper.get());

        case 7: // Timer
        return (T) new Timer();

        case 8: // RandomPickViewModel
        return (T) new RandomPickViewModel(singletonComponentImpl.repositoryProvider.get());

        case 9: // RandomSolveViewModel
        return (T) new RandomSolveViewModel(viewModelFactoryImpl.savedStateHandle, singletonComponentImpl.repositoryProvider.get(), viewModelFactoryImpl.solverHelper.get());

        case 10: // SplashViewModel
        return (T) new SplashViewModel(viewModelFactoryImpl.splashStore.get());

        case 11: // SignInStore
        return (T) new SignInStore(singletonComponentImpl.sharedPreferencesProvider.get());

        case 12: // WelcomeViewModel
        return (T) new WelcomeViewModel(viewModelFactoryImpl.welcomeStore.get());

        case 13: // SignUpStore
        return (T) new SignUpStore(singletonComponentImpl.sharedPreferencesProvider.get());

        // An id from 0 to 13 never reaches this line; any other id fails here with an
        // AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
