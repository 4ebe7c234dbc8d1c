package com.applovin.exoplayer2.i;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.widget.Toast;

import app.adapter.IconAdapter;
import app.list.ItemInfo;
import app.tools.ToolsFragment;
import app.util.StoragePermission;

import com.applovin.exoplayer2.a.r_2;
import com.applovin.exoplayer2.a.u_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import editor.ControllerCallback;
import editor.FilterController;

import inappmessaging.MessageStreamManager;
import inappmessaging.MetricsLogger;
import inappmessaging.StreamLoggers;
import inappmessaging.TestDeviceHelper;
import inappmessaging.TriggerAction;
import inappmessaging.TriggerFunction;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Executor;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.CollageActivity;
import love.photo.frame.editor.activities.MainActivity;
import love.photo.frame.editor.activities.PhotoEditorActivity;

import operators.PeekValue;

import reactive.TaskScheduler;

import sessions.SessionEvents;

import transport.Transformer;

/**
 * Shared callback object for many interfaces. kind picks the branch in apply and execute, and
 * owner is the target that each method casts to the type it needs. A method called on an instance
 * whose owner is of another type throws ClassCastException.
 */
public final class n_2 implements com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, synchronization.Guard.CriticalSection, events.EventReceiver, components.Deferred.Handler, functions.Action, functions.Mapper, functions.Filter, OnSuccessListener, MetricsLogger.Sink, Continuation, Transformer, IconAdapter.OnIconSelectedListener, ItemInfo.Listener, navigation.BottomBar.ItemSelectedListener, ControllerCallback, PermissionRequestErrorListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onControllerCreated(FilterController filter) {
        ((PhotoEditorActivity) this.owner).controllers.add(filter);
    }

    @Override
    public final void handle(components.ComponentProvider upstream) {
        crashlytics.NativeComponentProxy proxy = (crashlytics.NativeComponentProxy) this.owner;
        // 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.availableComponent.set((crashlytics.NativeComponent) upstream.get());
    }

    @Override
    public final boolean test(Object e) {
        String beId = (String) this.owner;
        campaigns.Campaign event = (campaigns.Campaign) e;
        // Test campaigns match ON_FOREGROUND whatever their triggering conditions are.
        if (beId.equals("ON_FOREGROUND") && event.isTestCampaign()) {
            return true;
        }
        for (triggers.TriggeringCondition schedule : event.getTriggeringConditions()) {
            // A condition matches on either the trigger's name or the event's name. The first
            // match ends the search.
            if ((schedule.getTrigger().toString().equals(beId) || schedule.getEvent().getName().equals(beId))) {
                logging.Logging.info(String.format("The event %s is contained in the list of triggers", beId));
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onEvent(Bundle extras) {
        analytics.EventForwarder crashlyticsRemoteConfigListener = (analytics.EventForwarder) this.owner;
        crashlyticsRemoteConfigListener.receiver.onEvent(extras);
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 9: {
                TaskCompletionSource source = (TaskCompletionSource) this.owner;
                // setException accepts only Exception, so other Throwables are wrapped in
                // RuntimeException.
                Throwable error = (Throwable) value;
                if (error instanceof Exception) {
                    source.setException((Exception) error);
                } else {
                    source.setException(new RuntimeException(error));
                }
                return operators.EmptyValue.INSTANCE;
            }
            case 10: {
                // Campaigns come from the cache unless a test device or a fresh install forces a fetch from the service.
                MessageStreamManager repository = (MessageStreamManager) this.owner;
                String beId = (String) value;
                inappmessaging.CampaignCacheClient cacheClient = repository.cacheClient;
                callables.SwitchCallable cachedCall = new callables.SwitchCallable(cacheClient, 3);
                reactive.AsyncValue cached = new operators.CallableValue<>(cachedCall);
                reactive.AsyncValue stored = cacheClient.storageClient.read(protos.EligibleCampaignsResponse.parser());
                consumers.SwitchConsumer storeCallback = new consumers.SwitchConsumer(cacheClient, 1);
                internal.FunctionSupport.NoOpConsumer noOp = internal.FunctionSupport.NO_OP;
                reactive.AsyncValue cacheOrStore = cached.orElseSwitch(new PeekValue<>(stored, storeCallback, noOp));
                com.applovin.impl.adview.activity.b.i_2 validFilter = new com.applovin.impl.adview.activity.b.i_2(cacheClient, 9);
                operators.FilterValue filtered = new operators.FilterValue<>(cacheOrStore, validFilter);
                inappmessaging.CampaignHandler cacheErrorHandler = new inappmessaging.CampaignHandler(cacheClient, 0);
                PeekValue withCacheError = new PeekValue<>(filtered, noOp, cacheErrorHandler);
                inappmessaging.CacheSuccessLogger cacheSuccessLogger = inappmessaging.CacheSuccessLogger.INSTANCE;
                PeekValue withCacheSuccess = new PeekValue<>(withCacheError, cacheSuccessLogger, noOp);
                StreamLoggers cacheErrorLogger = StreamLoggers.CACHE_ERROR;
                // Cache failures are logged and turned into empty, so they fall through to the
                // fetch in the cache branch instead of ending the stream with an error.
                reactive.AsyncValue cachedCampaigns = new PeekValue<>(withCacheSuccess, noOp, cacheErrorLogger).onErrorResume(operators.EmptyValue.INSTANCE);
                inappmessaging.CampaignHandler fetchedCallback = new inappmessaging.CampaignHandler(repository, 1);
                consumers.SwitchConsumer fetchCallback = new consumers.SwitchConsumer(repository, 7);
                TriggerAction triggerAction = new TriggerAction(repository, beId, 0);
                TriggerFunction triggerFunction = new TriggerFunction(repository, beId, fetchCallback, triggerAction);
                reactive.AsyncValue allImpressions = repository.impressionStorage.getAllImpressions();
                StreamLoggers impressionsErrorLogger = StreamLoggers.IMPRESSIONS_ERROR;
                // Missing or unreadable impressions become the default empty list, so the fetch
                // always gets an impression list.
                reactive.AsyncValue impressions = new PeekValue<>(allImpressions, noOp, impressionsErrorLogger).orDefault(protos.ImpressionList.defaultInstance()).onErrorResume(reactive.AsyncValue.of(protos.ImpressionList.defaultInstance()));
                Task<String> id = repository.installations.getId();
                Executor idExecutor = repository.executor;
                u_2 idCall = new u_2(id, idExecutor, 9);
                operators.TaskValue idValue = new operators.TaskValue<>(idCall);
                Task tokenTask = repository.installations.fetchToken();
                Executor tokenExecutor = repository.executor;
                u_2 tokenCall = new u_2(tokenTask, tokenExecutor, 9);
                operators.TaskValue tokenValue = new operators.TaskValue<>(tokenCall);
                internal.FunctionSupport.PairCombiner combiner = new internal.FunctionSupport.PairCombiner<>();
                // The installation id and token are zipped, so the fetch waits for both and fails
                // if either task fails.
                reactive.ValueSource[] sources = {idValue, tokenValue};
                operators.ZipValues zipped = new operators.ZipValues<>(sources, combiner);
                TaskScheduler scheduler = repository.schedulers.background;
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Results of the zipped id and token are delivered on the background scheduler.
                operators.ObserveOnValue installationInfo = new operators.ObserveOnValue<>(zipped, scheduler);
                r_2 fetchCampaigns = new r_2(repository, installationInfo, 9);
                TestDeviceHelper testDeviceHelper = repository.testDeviceHelper;
                reactive.Stream result;
                // On a fresh install, only the ON_FOREGROUND trigger forces a service fetch, and
                // testDevice is not consulted. Otherwise testDevice alone decides. For example,
                // with freshInstall true, testDevice true and trigger "ON_CLICK", the cache path
                // is taken.
                if (testDeviceHelper.freshInstall ? beId.equals("ON_FOREGROUND") : testDeviceHelper.testDevice) {
                    logging.Logging.debug(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                            Boolean.valueOf(repository.testDeviceHelper.testDevice), Boolean.valueOf(repository.testDeviceHelper.freshInstall)));
                    operators.FlatMapValue fetched = new operators.FlatMapValue<>(impressions, fetchCampaigns);
                    operators.FlatMapValue triggered = new operators.FlatMapValue<>(fetched, triggerFunction);
                    // Uses the direct stream form when the value offers one, and otherwise wraps
                    // it.
                    result = (Object) triggered instanceof fuseable.StreamConvertible ? ((fuseable.StreamConvertible) (Object) triggered).toStream() : new operators.ValueToStream<>(triggered);
                } else {
                    logging.Logging.info("Attempting to fetch campaigns using cache");
                    operators.FlatMapValue fetched = new operators.FlatMapValue<>(impressions, fetchCampaigns);
                    // The service is fetched only when the cache path completes empty.
                    // fetchedCallback then sees what was fetched. A cache hit never reaches the
                    // service.
                    reactive.AsyncValue cachedOrFetched = cachedCampaigns.orElseSwitch(new PeekValue<>(fetched, fetchedCallback, noOp));
                    operators.FlatMapValue triggered = new operators.FlatMapValue<>(cachedOrFetched, triggerFunction);
                    result = (Object) triggered instanceof fuseable.StreamConvertible ? ((fuseable.StreamConvertible) (Object) triggered).toStream() : new operators.ValueToStream<>(triggered);
                }
                return result;
            }
            case 12:
                // Ignores value and always yields the owner's campaign.
                return (campaigns.Campaign) this.owner;
            // Every kind other than 9, 10 and 12 lands here, and value must be a session event.
            default: {
                sessions.SessionEvent event = (sessions.SessionEvent) value;
                String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
                Log.d("EventGDTLogger", "Session Event: " + encoded);
                // The encoded event is sent as UTF-8 bytes.
                return encoded.getBytes(text.Charsets.UTF_8);
            }
        }
    }

    public final void deliverBytes(byte[] bytes) {
        ((runtime.TransportSender) this.owner).send(transport.Payload.of(bytes));
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 2:
                return ((persistence.EventDatabase) this.owner).cleanUp();
            case 3:
                ((scheduling.Uploader) this.owner).metricsStore.reset();
                return null;
            case 4:
                return ((persistence.MetricsDatabase) this.owner).loadMetrics();
            // Every kind other than 2, 3 and 4 lands here and reschedules each active context
            // loaded from the event store.
            default:
                scheduling.WorkInitializer initializer = (scheduling.WorkInitializer) this.owner;
                for (runtime.TransportContext context : initializer.eventStore.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    @Override
    public final void onError(DexterError error) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(((ToolsFragment) this.owner).activity, "Error occurred! ", 0).show();
    }

    @Override
    public final void onIconSelected(int icon) {
        ((CollageActivity) this.owner).collageView.setPatternPaintColor(icon);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Swapping the state to DISPOSED lets only the first success reach downstream. Later
        // calls, and calls after disposal, deliver nothing.
        operators.TaskValue.Emitter emitter = (operators.TaskValue.Emitter) this.owner;
        Object current = emitter.get();
        disposal.DisposableState disposed = disposal.DisposableState.DISPOSED;
        if (current != disposed) {
            disposables.Resource previous = (disposables.Resource) emitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    // A null result is reported downstream as an error, not as a success.
                    if (obj == null) {
                        emitter.downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        emitter.downstream.onSuccess(obj);
                    }
                } finally {
                    // The finally block disposes the earlier resource even when downstream throws.
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
        // Runs on every path, including when the emitter was already disposed.
        emitter.complete();
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.owner, display);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        c_2.a((c_2) this.owner, (k_2) buffer);
    }

    @Override
    public final void run() {
        inappmessaging.DisplayCallbacks callbacks = (inappmessaging.DisplayCallbacks) this.owner;
        MetricsLogger logger = callbacks.metricsLogger;
        model.InAppMessage message = callbacks.message;
        // Test messages skip impression logging, but developer listeners are still notified below.
        if (!message.campaignMetadata.isTestMessage) {
            logger.installations.getId().addOnSuccessListener(logger.executor, new r_2(logger, message, 10));
            // An impression counts as a conversion when the message has no usable action.
            boolean countAsConversion = false;
            boolean hasAction;
            switch (message.messageType) {
                case CARD: {
                    model.CardMessage card = (model.CardMessage) message;
                    boolean noPrimaryAction = !logger.isValidAction(card.primaryAction);
                    boolean noSecondaryAction = !logger.isValidAction(card.secondaryAction);
                    // A card counts as a conversion only when neither action is valid.
                    if (noPrimaryAction && noSecondaryAction) {
                        countAsConversion = true;
                    }
                    break;
                }
                case MODAL:
                    hasAction = logger.isValidAction(((model.ModalMessage) message).action);
                    countAsConversion = !hasAction;
                    break;
                case BANNER:
                    hasAction = logger.isValidAction(((model.BannerMessage) message).action);
                    countAsConversion = !hasAction;
                    break;
                case IMAGE_ONLY:
                    hasAction = logger.isValidAction(((model.ImageOnlyMessage) message).action);
                    countAsConversion = !hasAction;
                    break;
                // Unknown message types leave countAsConversion false.
                default:
                    logging.Logging.warn("Unable to determine if impression should be counted as conversion.");
                    break;
            }
            logger.logEvent(message, "fiam_impression", countAsConversion);
        }
        inappmessaging.DeveloperListeners listeners = logger.listeners;
        // Each listener is called through the executor, not on this thread.
        for (inappmessaging.DeveloperListeners.ImpressionEntry entry : (Collection<inappmessaging.DeveloperListeners.ImpressionEntry>) listeners.impressionListeners.values()) {
            Executor executor = listeners.executor;
            executor.execute(new com.applovin.exoplayer2.b.c0_2(entry, message, 19));
        }
    }

    @Override
    public final boolean onItemSelected(MenuItem item) {
        MainActivity mainActivity = (MainActivity) this.owner;
        int i = MainActivity.DEFAULT_FLAG;
        String string;
        if (item.getItemId() == R.id.home_item) {
            // 0 is View.VISIBLE. The other tabs use 8, View.GONE, so the settings icon shows only
            // on the home tab.
            mainActivity.settingIcon.setVisibility(0);
            string = mainActivity.getString(com.karumi.dexter.R.string.app_name);
            mainActivity.titleText.setText(string);
            androidx.fragment.app.w_2 fragmentManager = mainActivity.v();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            // Hide the current fragment before showing the target, then record the target. The
            // next switch hides whatever currentFragment holds, so the record must match what is
            // shown.
            transaction.n(mainActivity.currentFragment);
            transaction.g(mainActivity.homeFragment);
            transaction.c();
            mainActivity.currentFragment = mainActivity.homeFragment;
        } else if (item.getItemId() == R.id.tool_item) {
            mainActivity.settingIcon.setVisibility(8);
            string = mainActivity.getString(R.string.tools);
            mainActivity.titleText.setText(string);
            androidx.fragment.app.w_2 fragmentManager = mainActivity.v();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.n(mainActivity.currentFragment);
            transaction.g(mainActivity.galleryFragment);
            transaction.c();
            mainActivity.currentFragment = mainActivity.galleryFragment;
        } else if (item.getItemId() == R.id.more_item) {
            mainActivity.settingIcon.setVisibility(8);
            string = mainActivity.getString(R.string.more_apps);
            mainActivity.titleText.setText(string);
            androidx.fragment.app.w_2 fragmentManager = mainActivity.v();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.n(mainActivity.currentFragment);
            transaction.g(mainActivity.settingsFragment);
            transaction.c();
            mainActivity.currentFragment = mainActivity.settingsFragment;
        } else if (item.getItemId() != R.id.creation_item) {
            // Unknown items return false and leave the UI unchanged.
            return false;
        } else {
            // Without storage permission, the tab does not switch and permission is requested
            // instead. The item still counts as handled. Below API 23 nothing is requested.
            if (StoragePermission.hasStoragePermission(mainActivity)) {
                mainActivity.settingIcon.setVisibility(8);
                string = mainActivity.getString(R.string.my_creation);
                mainActivity.titleText.setText(string);
                androidx.fragment.app.w_2 fragmentManager = mainActivity.v();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.n(mainActivity.currentFragment);
                transaction.g(mainActivity.myCreationFragment);
                transaction.c();
                mainActivity.currentFragment = mainActivity.myCreationFragment;
            } else if (Build.VERSION.SDK_INT >= 33) {
                // From API 33, media-image and notification permissions replace the
                // external-storage permission.
                mainActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"}, 1);
            } else if (Build.VERSION.SDK_INT >= 23) {
                mainActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
        return true;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // getResult rethrows an IOException from the task as is. Other failures are wrapped by the
        // task library.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle != null) {
            // Keys are checked in order: registration_id, then unregistered, then error. The first
            // non-null value of the first two is returned as the token.
            String token = bundle.getString("registration_id");
            if (token == null) {
                String key = "unregistered";
                token = bundle.getString(key);
                if (token == null) {
                    String error = bundle.getString("error");
                    // The error "RST" is reported as INSTANCE_ID_RESET. Any other error text is
                    // thrown unchanged.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    // A bundle with none of the three keys is logged with a stack trace and
                    // treated as the service being unavailable.
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        }
        // A null bundle is treated as the service being unavailable.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * kind must match a branch that the owner's type supports, because it is fixed for the life of
     * the instance.
     */
    public n_2(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
