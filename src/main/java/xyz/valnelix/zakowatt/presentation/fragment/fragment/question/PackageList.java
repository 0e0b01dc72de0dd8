/*
 * Shows a paged list of documents from the Firestore "Package" collection, ordered by "ordinance",
 * and reacts to adapter events through PackageAdapter.PackageListener. The constructor wires a
 * lazily resolved PackageListViewModel whose store and factory both come from this fragment
 * through FragmentOwnerProducer. onCreateView inflates the binding and keeps it until onDestroy.
 * onViewCreated rebuilds the dialogs, attaches the adapter once per instance, and starts a
 * PackageListObserver in the view lifecycle scope. A clicked package is parsed to PackageModel and
 * handed to CheckPackageCoroutine on the IO dispatcher, and the error helpers dismiss the progress
 * dialog before showing a snackbar.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.paging.DefaultSnapshotDiffCallback;
import com.firebase.ui.firestore.paging.FirestoreDataSource;
import com.firebase.ui.firestore.paging.FirestorePagingOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import dialog.ImageDialog;
import dialog.ProgressDialog;

import download.CheckPackageCoroutine;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.question.observer.BasePackageListFragment;
import app.question.observer.PackageListObserver;

import app.ui.util.UiExtensionsKt;

import androidx.viewbinding.ViewBindings;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.databinding.PackageListBinding;
import xyz.valnelix.zakowatt.presentation.adapter.question.PackageAdapter;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.PackageListViewModel;

public final class PackageList extends BasePackageListFragment implements PackageAdapter.PackageListener {
    public static final int LOADING_FLAG_NONE = 0;
    /**
     * Resolves PackageListViewModel on the first getValue call; later calls return the same
     * instance.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Created once so the same function object is handed to every rebuilt balance dialog.
     */
    public final NavigateToPaymentAssistant paymentAssistantAction;
    public PackageListBinding binding;
    /**
     * Replaced on every onViewCreated, and hideProgressDialog reads it, so it must be set before
     * that method runs.
     */
    public ProgressDialog progressDialog;
    public ImageDialog balanceDialog;
    /**
     * Paging configuration passed to LivePagedListBuilder when the adapter is first built.
     */
    public PagedList.Config config;
    public boolean adapterReady;

    public PackageList() {
        super();
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // Both producers share one ownerProducer, so the view model store and the factory come
        // from the same owner, this fragment; creation extras come from
        // getDefaultViewModelCreationExtras.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PackageListViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(ownerProducer, this));
        this.paymentAssistantAction = new NavigateToPaymentAssistant();
    }

    // Opens the payment assistant screen.
    public final class NavigateToPaymentAssistant extends Lambda implements Function0 {
        public NavigateToPaymentAssistant() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Navigation goes through the NavController found from the enclosing fragment, using
            // an action that carries no arguments; Unit is returned to satisfy Function0.
            app.extension.ExtensionsKt.navigateSafely(FragmentKt.findNavController(PackageList.this),
                    new ActionOnlyNavDirections(R.id.action_packageList_to_paymentAssistant));
            return Unit.INSTANCE;
        }
    }

    /**
     * The progress dialog is dismissed first because onViewCreated makes it non-cancelable, so the
     * user could not close it to reach the message.
     */
    public final void showNoInternetMessage() {
        hideProgressDialog();
        UiExtensionsKt.showSnackbar(this.binding.getRoot(), getString(R.string.connect_to_internet));
    }

    /**
     * Same order as showNoInternetMessage, with the server error text instead.
     */
    public final void showServerErrorMessage() {
        hideProgressDialog();
        UiExtensionsKt.showSnackbar(this.binding.getRoot(), getString(R.string.error_server_connection));
    }

    @Override
    public final void onPackageClicked(DocumentSnapshot snapshot) {
        // A null snapshot gives a null model, and toObject also returns null for a document that
        // does not exist.
        PackageModel model = snapshot == null ? null : snapshot.toObject(PackageModel.class);

        // Any unreadable package is reported with the connect-to-internet message, and no check is
        // launched.
        if (model == null) {
            UiExtensionsKt.showSnackbar(this.binding.getRoot(), getString(R.string.connect_to_internet));
            return;
        }

        PackageListViewModel viewModel = getViewModel();
        // The check runs in a new scope on the IO dispatcher rather than the fragment's lifecycle
        // scope, so view destruction does not cancel it; the view model's download task and
        // listener are passed along with the model.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckPackageCoroutine(viewModel.downloadTask, model, viewModel.downloadListener, null));
    }

    @Override
    public final void onPackagesLoaded() {
        // Called by the adapter once data arrives: the spinner is hidden and the recycler replays
        // its layout animation over the loaded items.
        UiExtensionsKt.hide(this.binding.progressBar);
        this.binding.recyclerView.scheduleLayoutAnimation();
    }

    public final void hideProgressDialog() {
        // Nothing happens when the activity is gone or finishing, or when the dialog is not added,
        // so calling this with no dialog showing does nothing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (this.progressDialog.isAdded()) {
                // Allowing state loss keeps dismissal from throwing after the activity has saved
                // its state.
                this.progressDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept until onDestroy, so an existing view is reused.
        if (this.binding == null) {
            View view = inflater.inflate(R.layout.fragment_package_list, container, false);
            // missingId is advanced just before each lookup, so on failure it names the first
            // child not found; for example, a layout with header_text but no progress_bar fails
            // with progress_bar.
            int missingId = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(view, R.id.header_text);
            if (headerText != null) {
                missingId = R.id.progress_bar;
                CircularProgressBar progressBar = ViewBindings.findChildViewById(view,
                        R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.recyclerview;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerview);
                    if (recyclerView != null) {
                        missingId = R.id.toolbar;
                        ConstraintLayout toolbar = ViewBindings.findChildViewById(view,
                                R.id.toolbar);
                        if (toolbar != null) {
                            this.binding = new PackageListBinding((ConstraintLayout) view, headerText, progressBar, recyclerView, toolbar, 4);
                            return this.binding.getRoot();
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // A missing child is a layout error, so creation aborts with the resource name of that
            // id.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The only place the binding is cleared, matching the reuse check at the top of
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both dialogs are rebuilt each time the view is created. A positive click on the balance
        // dialog opens the payment assistant.
        this.progressDialog = new ProgressDialog();
        // DialogFragment.setCancelable(false) stops back presses and outside touches from closing
        // it.
        this.progressDialog.setCancelable(false);

        this.balanceDialog = new ImageDialog();
        // Reassigned on each call because the dialog itself is new each time.
        this.balanceDialog.onPositiveClick = this.paymentAssistantAction;

        // The adapter is built only once per fragment instance. adapterReady is never reset, and
        // the kept binding keeps the recycler view holding this adapter, so it listens through the
        // fragment's lifecycle, which outlives each view.
        if (!this.adapterReady) {
            // Source.DEFAULT makes the paging factory read from the server and fall back to the
            // local cache when the server is unreachable.
            Query query = FirebaseFirestore.getInstance().collection("Package").orderBy("ordinance");

            ClassSnapshotParser<PackageModel> parser = new ClassSnapshotParser<>(PackageModel.class);
            FirestoreDataSource.Factory dataSourceFactory = new FirestoreDataSource.Factory(query, Source.DEFAULT);

            // Pages are produced as LiveData sized by this.config.
            LiveData<PagedList<DocumentSnapshot>> liveData = new LivePagedListBuilder<>(dataSourceFactory, this.config).build();
            if (liveData == null) {
                throw new IllegalStateException("Must call setQuery() or setDocumentSnapshot() before calling build().");
            }
            DefaultSnapshotDiffCallback<PackageModel> diffCallback = new DefaultSnapshotDiffCallback<>(parser);
            // The options and the diff callback share one parser, so both read snapshots as
            // PackageModel.
            FirestorePagingOptions<PackageModel> parsedOptions = new FirestorePagingOptions.Builder<PackageModel>().setData(liveData, parser).setDiffCallback(diffCallback).setLifecycleOwner(this).build();

            // The fragment is the adapter's listener and receives onPackageClicked and
            // onPackagesLoaded.
            PackageAdapter adapter = new PackageAdapter(parsedOptions, this);

            // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
            this.binding.recyclerView.setHasFixedSize(true);
            this.binding.recyclerView.setAdapter(adapter);
            this.adapterReady = true;
        }

        // The observer runs in the view lifecycle scope, so each view's destruction cancels it and
        // the next onViewCreated starts a new one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PackageListObserver(this).observe(continuation));
    }

    public final PackageListViewModel getViewModel() {
        // The cast matches the class given to createViewModelLazy in the constructor.
        return (PackageListViewModel) this.viewModelLazy.getValue();
    }
}
