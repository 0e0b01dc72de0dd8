/*
 * Builds and hands out the objects that fragments need. The constructor wires four providers in
 * initialize(), and each inject method then fills one fragment's fields. Preferences, the date
 * format, the paging config and the audio attributes come from the singleton component; the
 * adapters and the player come from this component's providers. Every provider is a
 * SwitchingProvider whose id picks what get() constructs, wrapped in DoubleCheck so that it builds
 * only once per component.
 */
package app.component;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;

import app.picker.RandomPickAdapter;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

import search.QuestionAdapter;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.misc.RandomPickModel;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Menu;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.PackageList;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomPick;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve;

/**
 * Fragment-scoped component that fills fragment fields from its own providers and from the
 * singleton component.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {
    /**
     * Source of the app-wide objects read in the inject methods and in SwitchingProvider case 2.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * Supplies the activity used as the player's context, and the view-model factory.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * After initialize(), each of these returns the same instance on every get() for the life of
     * this component, because DoubleCheck keeps the first result.
     */
    public Provider<QuestionAdapter.DiffCallback> diffCallbackProvider;
    public Provider<QuestionAdapter> questionAdapterProvider;
    public Provider<ExoPlayer> exoPlayerProvider;
    public Provider<RandomPickAdapter> randomPickAdapterProvider;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;

        // initialize passes singletonComponent and activityComponent into each SwitchingProvider,
        // so both must be assigned before it runs; otherwise the providers would hold null.
        initialize();
    }

    /**
     * Each id selects a case in SwitchingProvider.get(); the id, not the assignment order, decides
     * what gets built.
     */
    private void initialize() {
        this.diffCallbackProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, activityComponent, this, 1));
        // Id 0 reads diffCallbackProvider when get() runs, so that field has to be assigned first,
        // as it is above.
        this.questionAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, activityComponent, this, 0));
        // A second fragment injected by this component gets the player that was already built, not
        // a fresh one.
        this.exoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, activityComponent, this, 2));
        this.randomPickAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, activityComponent, this, 3));
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No factory of its own; the activity component's factory and view-model key set are
        // reused.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void inject(Menu menu) {
        menu.preferences = singletonComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(QuestionSearch questionSearch) {
        // Every QuestionSearch injected by this component gets the same cached adapter.
        questionSearch.adapter = questionAdapterProvider.get();
    }

    @Override
    public final void inject(RandomPick randomPick) {
        // The five-entry adapter from case 3, built on the first request.
        randomPick.adapter = randomPickAdapterProvider.get();
    }

    @Override
    public final void inject(RandomSolve randomSolve) {
        // RandomSolve and QuestionSolve both draw their formatter and player from the same
        // providers.
        randomSolve.dateFormat = singletonComponent.dateFormatProvider.get();
        randomSolve.exoplayer = exoPlayerProvider.get();
    }

    @Override
    public final void injectPackageList(PackageList packageList) {
        packageList.config = singletonComponent.pagedListConfigProvider.get();
    }

    @Override
    public final void injectQuestionSolve(QuestionSolve questionSolve) {
        questionSolve.dateFormat = singletonComponent.dateFormatProvider.get();
        questionSolve.exoplayer = exoPlayerProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final ActivityComponentImpl activityComponent;
        public final FragmentComponentImpl fragmentComponent;

        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            this.id = id;
        }

        /**
         * The cast to T is unchecked, so a provider whose declared type does not match its id
         * fails with ClassCastException where the result is assigned, not here.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Ids 0–3 match the assignments in initialize(); any other id throws AssertionError.
            switch (id) {
                case 0:
                    // Goes through the cached provider, so the adapter receives this component's
                    // single DiffCallback instance.
                    return (T) new QuestionAdapter(fragmentComponent.diffCallbackProvider.get());

                case 1:
                    return (T) new QuestionAdapter.DiffCallback();

                case 2: {
                    // The player is built with the activity as its context, tying it to this
                    // activity's component.
                    AudioAttributes audioAttributes = singletonComponent.audioAttributesProvider.get();
                    // Nothing here caches the player; the DoubleCheck wrapper around this provider
                    // is what keeps it to one player per component.
                    ExoPlayer player = new ExoPlayer.Builder(activityComponent.activity).build();
                    // apply the audio attributes to the new player, with audio focus handled
                    player.setAudioAttributes(audioAttributes, true);
                    // ExoPlayer then pauses playback when the output becomes noisy, for example
                    // when headphones are unplugged.
                    player.setHandleAudioBecomingNoisy(true);
                    return (T) player;
                }

                case 3:
                    // Five options whose ids 0–4 equal each entry's position in the list; keep ids
                    // and order aligned when adding options.
                    return (T) new RandomPickAdapter(CollectionsKt.listOf(new RandomPickModel[]{new RandomPickModel(0, R.string.easy),
                            new RandomPickModel(1, R.string.regular), new RandomPickModel(2, R.string.hard),
                            new RandomPickModel(3, R.string.with_image), new RandomPickModel(4, R.string.misc)}));

                default:
                    throw new AssertionError(id);
            }

        }
    }
}
