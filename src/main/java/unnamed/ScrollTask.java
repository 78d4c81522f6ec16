/*
 * A Runnable whose run method switches on kind to do one of several unrelated jobs, with payload
 * and target holding different types for each kind. Kinds 0 to 7 each have their own case, and any
 * other value falls to the default case, which queues a pending event under a lock. Kind 4 waits
 * for the history list to settle, removes a swiped ping entry and deletes its database row, then
 * shows a snackbar offering undo. Kind 5 drains a task queue in batches. Kind 6 runs a whole ping
 * session: it blocks with Thread.sleep, hands every UI change to runOnUiThread, and finally stores
 * a summary and a history row. Every Throwable, checked or not, leaves run through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.evvivan.wifisignalstrengthmeterpro.PingActivity;
import com.evvivan.wifisignalstrengthmeterpro.PingHistoryActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Locale;

public final class ScrollTask implements Runnable {
    /**
     * Selects the case in run, and so decides how payload and target are cast. Only the first and
     * third constructors let the caller choose it.
     */
    public final int kind;
    /**
     * Not final, because kind 5 overwrites it with each task taken from the queue. A rescheduled
     * run then resumes with the task that has not run yet.
     */
    public Object payload;
    public final Object target;

    /**
     * Target comes first here; the third constructor takes the same values with payload first.
     */
    public ScrollTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 4, with the recycler holder as target and the swiped entry as payload.
     */
    public ScrollTask(RecyclerHolder recyclerHolder, PingEntry pingEntry, int unused) {
        kind = 4;
        this.target = recyclerHolder;
        this.payload = pingEntry;
    }

    /**
     * Takes payload before target, the reverse of the first constructor.
     */
    public ScrollTask(Object payload, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind 2, with the list as payload and the cancel token as target; requestParams is not
     * stored.
     */
    public ScrollTask(RequestParams requestParams, ArrayList list, CancelToken cancelToken) {
        kind = 2;
        this.payload = list;
        this.target = cancelToken;
    }

    @Override
    public final void run() {
        // One try wraps the whole switch, so checked exceptions from Thread.sleep or network calls
        // are caught as Throwable and rethrown unchecked.
        try {
            switch (kind) {
                case 0:
                    {
                        // Kind 0 first notifies the host's listener. It then adopts the entry as
                        // current only when the holder's view is attached to a window.
                        ContentEntry contentEntry = (ContentEntry) payload;
                        ContentHolder contentHolder = (ContentHolder) target;
                        HostInfo hostInfo = contentHolder.host;
                        if (hostInfo != null) {
                            HostListener hostListener = hostInfo.listener;
                            if (hostListener != null) {
                                hostListener.onHostChanged(hostInfo);
                            }
                        }
                        View view = (View) contentHolder.view;
                        // A null window token means the view is detached, and the entry is then
                        // not adopted.
                        if (view != null && view.getWindowToken() != null) {
                            // A ready entry is adopted as it is. An unready entry is adopted only
                            // if it has content, after being shown with show(0, 0, false, false);
                            // an unready entry without content is left out.
                            if (contentEntry.isReady()) {
                                contentHolder.current = contentEntry;
                            } else if (contentEntry.content != null) {
                                contentEntry.show(0, 0, false, false);
                                contentHolder.current = contentEntry;
                            }
                        }
                        // pending is cleared on every path, whether the entry was adopted or not.
                        contentHolder.pending = null;
                        return;
                    }
                case 1:
                    {
                        // Kind 1 applies the typeface to the UiHelper kept in the holder's
                        // drawable field, and does nothing when that field is null.
                        TypeFaceHolder typeFaceHolder = (TypeFaceHolder) payload;
                        Typeface typeface = (Typeface) target;
                        UiHelper uiHelper = (UiHelper) typeFaceHolder.drawable;
                        if (uiHelper != null) {
                            uiHelper.setTypeface(typeface);
                        }
                        return;
                    }
                case 2:
                    {
                        // Kind 2 runs its removal only while the token is still in the list.
                        // Running it again after a removal does nothing, so the token's key is
                        // taken from the owner's queue once for each time the token was listed.
                        ArrayList arrayList = (ArrayList) payload;
                        CancelToken cancelToken = (CancelToken) target;
                        if (arrayList.contains(cancelToken)) {
                            arrayList.remove(cancelToken);
                            StringUtils.remove(cancelToken.owner.queue, cancelToken.key);
                        }
                        return;
                    }
                case 3:
                    ((EventHandler) payload).handleEvent((ViewEvent) target);
                    return;
                case 4:
                    {
                        // Kind 4 acts only while the RecyclerView exists with its r flag set and
                        // the entry is still attached with a position other than -1. Otherwise the
                        // task ends without posting itself again.
                        RecyclerHolder recyclerHolder = (RecyclerHolder) target;
                        RecyclerView recyclerView = recyclerHolder.recycler;
                        if (recyclerView != null && recyclerView.r) {
                            PingEntry pingEntry = (PingEntry) payload;
                            if (!pingEntry.detached && pingEntry.holder.getPosition() != -1) {
                                ItemAnimator itemAnimator = recyclerHolder.recycler.getItemAnimator();
                                // While the item animator is running, removal is skipped and the
                                // task posts itself again.
                                if (itemAnimator == null || !itemAnimator.isRunning()) {
                                    ArrayList entries = recyclerHolder.entries;
                                    int entryCount = entries.size();
                                    int index = 0;
                                    while (true) {
                                        if (index >= entryCount) {
                                            // Nothing is animating any more: remove the swiped history item
                                            HistoryController historyController = recyclerHolder.history;
                                            ItemViewHolder itemViewHolder = pingEntry.holder;
                                            RecyclerView ownerRecyclerView;
                                            PingAdapter adapter;
                                            int position;
                                            // The adapter position counts only when the holder has
                                            // a binding adapter and an owning RecyclerView, that
                                            // RecyclerView's adapter is the same one, and G
                                            // returns something other than -1. In any other case
                                            // -1 is used.
                                            if (itemViewHolder.bindingAdapter == null
                                                    || (ownerRecyclerView = itemViewHolder.ownerRecyclerView) == null
                                                    || (adapter = ownerRecyclerView.getAdapter()) == null
                                                    || (position = itemViewHolder.ownerRecyclerView.G(itemViewHolder)) == -1
                                                    || itemViewHolder.bindingAdapter != adapter) {
                                                position = -1;
                                            }
                                            // The entry is read before it is removed, so that it
                                            // and its position can be handed to the undo action
                                            // created below.
                                            ArrayList pingList = historyController.activity.pingList;
                                            if (pingList == null) {
                                                ErrorHandler.throwUninitialized("pingList");
                                                throw null;
                                            }
                                            PingHistoryEntry removed = (PingHistoryEntry) pingList.get(position);
                                            ArrayList currentList = historyController.activity.pingList;
                                            if (currentList == null) {
                                                ErrorHandler.throwUninitialized("pingList");
                                                throw null;
                                            }
                                            // The item is removed from the list before a one-item
                                            // range removal is announced, so the adapter's count
                                            // already matches the data when it is told.
                                            currentList.remove(position);
                                            PingAdapter pingAdapter = historyController.activity.pingAdapter;
                                            if (pingAdapter == null) {
                                                ErrorHandler.throwUninitialized("pingAdapter");
                                                throw null;
                                            }
                                            pingAdapter.observable.notifyItemRangeRemoved(position, 1);
                                            // The database row is deleted only when both the
                                            // helper and its db exist. The list change stands
                                            // either way.
                                            HistoryDatabase historyDatabase = historyController.activity.historyDatabase;
                                            if (historyDatabase != null) {
                                                Integer id = removed.id;
                                                SQLiteDatabase database = (SQLiteDatabase) historyDatabase.db;
                                                if (database != null) {
                                                    database.delete("ping", "_id ='" + id + "'", null);
                                                }
                                            }
                                            PingHistoryActivity historyActivity = historyController.activity;
                                            ArrayList remainingList = historyActivity.pingList;
                                            if (remainingList == null) {
                                                ErrorHandler.throwUninitialized("pingList");
                                                throw null;
                                            }
                                            // The remaining count is read here, after the removal,
                                            // and passed to a UiUpdate that runs on the UI thread.
                                            int remainingCount = remainingList.size();
                                            historyActivity.runOnUiThread(new UiUpdate(remainingCount, 1, historyActivity));
                                            PingHistoryActivity bindingActivity = historyController.activity;
                                            ActivityBinding activityBinding = bindingActivity.binding;
                                            if (activityBinding == null) {
                                                ErrorHandler.throwUninitialized("binding");
                                                throw null;
                                            }
                                            // The search for a parent to host the snackbar starts
                                            // from the binding's root RecyclerView.
                                            View view = (RecyclerView) activityBinding.root;
                                            String message = bindingActivity.getString(R.string.txt_item_removed);
                                            // Walk up to a CoordinatorLayout, else the outermost FrameLayout, to host the snackbar
                                            ViewGroup parentGroup = null;
                                            do {
                                                if (view instanceof CoordinatorLayout) {
                                                    parentGroup = (ViewGroup) view;
                                                    break;
                                                }
                                                // A FrameLayout is remembered but the walk goes on
                                                // upward, so the outermost one wins. The exception
                                                // is the content frame, which ends the walk at once.
                                                if (view instanceof FrameLayout) {
                                                    if (view.getId() == android.R.id.content) {
                                                        parentGroup = (ViewGroup) view;
                                                        break;
                                                    }
                                                    parentGroup = (ViewGroup) view;
                                                }
                                                // Reaching a parent that is not a View, such as the
                                                // view root, ends the walk.
                                                ViewParent parent = view.getParent();
                                                if (parent instanceof View) {
                                                    view = (View) parent;
                                                } else {
                                                    view = null;
                                                }
                                            } while (view != null);
                                            if (parentGroup != null) {
                                                Context context = parentGroup.getContext();
                                                LayoutInflater inflater = LayoutInflater.from(context);
                                                // The Material layout is inflated only when both
                                                // attributes in SnackbarHolder.ATTRS resolve to a
                                                // resource. If either is missing (-1), the older
                                                // design layout is used.
                                                TypedArray attributes = context.obtainStyledAttributes(SnackbarHolder.ATTRS);
                                                int resourceId = attributes.getResourceId(0, -1);
                                                int resourceId2 = attributes.getResourceId(1, -1);
                                                attributes.recycle();
                                                SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(resourceId
                                                        != -1 && resourceId2 != -1
                                                        ? R.layout.mtrl_layout_snackbar_include
                                                        : R.layout.design_layout_snackbar_include, parentGroup, false);
                                                SnackbarHolder snackbarHolder = new SnackbarHolder(context, parentGroup, contentLayout, contentLayout);
                                                ((SnackbarContentLayout) snackbarHolder.view.getChildAt(0)).getMessageView()
                                                        .setText(message);
                                                // The duration starts at -1. Only -2 bypasses the
                                                // accessibility adjustment below.
                                                snackbarHolder.duration = -1;
                                                String undoText = historyController.activity.getString(R.string.txt_undo);
                                                UndoAction undoAction = new UndoAction(historyController.activity, position, removed);
                                                Button actionView = ((SnackbarContentLayout) snackbarHolder.view.getChildAt(0))
                                                        .getActionView();
                                                // A non-empty undo label shows the action button
                                                // (VISIBLE is 0) and wires it to a kind 4
                                                // ClickListener that wraps the undo action. An empty
                                                // label hides the button (GONE is 8) and clears its
                                                // listener.
                                                if (!TextUtils.isEmpty(undoText)) {
                                                    snackbarHolder.hasAction = true;
                                                    actionView.setVisibility(0);
                                                    actionView.setText(undoText);
                                                    actionView.setOnClickListener(new ClickListener(snackbarHolder, undoAction, 4));
                                                } else {
                                                    actionView.setVisibility(8);
                                                    actionView.setOnClickListener(null);
                                                    snackbarHolder.hasAction = false;
                                                }
                                                SnackbarManager manager = SnackbarManager.getInstance();
                                                AccessibilityManager accessibilityManager = snackbarHolder.accessibility;
                                                int duration = snackbarHolder.duration;
                                                // Any duration other than -2 is adjusted. On API 29
                                                // and above, AccessibilityManager supplies a
                                                // recommended timeout, with flags 3 (icons and text)
                                                // plus 4 (controls) when there is an action, which
                                                // makes 7. Below API 29, an action combined with
                                                // touch exploration forces -2.
                                                if (duration != -2) {
                                                    int sdkInt = Build.VERSION.SDK_INT;
                                                    boolean hasAction = snackbarHolder.hasAction;
                                                    if (sdkInt >= 29) {
                                                        duration = accessibilityManager.getRecommendedTimeoutMillis(duration, (hasAction ? 4 : 0) | 3);
                                                    } else if (hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                                                        duration = -2;
                                                    }
                                                } else {
                                                    duration = -2;
                                                }
                                                ManagerCallback callback = snackbarHolder.record;
                                                // Every read and write of the manager's current and
                                                // next snackbar happens under manager.lock.
                                                synchronized (manager.lock) {
                                                    // If this callback's snackbar is already showing,
                                                    // only its duration changes. Pending messages for it
                                                    // are removed before its timeout is scheduled again,
                                                    // so no earlier timeout fires.
                                                    if (manager.isCurrentSnackbarLocked(callback)) {
                                                        SnackbarTimeout currentTimeout = (SnackbarTimeout) manager.currentSnackbar;
                                                        currentTimeout.duration = duration;
                                                        ((Handler) manager.handler).removeCallbacksAndMessages(currentTimeout);
                                                        manager.scheduleTimeoutLocked((SnackbarTimeout) manager.currentSnackbar);
                                                        return;
                                                    }
                                                    // Otherwise the callback becomes the next snackbar.
                                                    // The existing next record is reused when it already
                                                    // belongs to this callback, so no duplicate is
                                                    // queued.
                                                    SnackbarTimeout nextTimeout = (SnackbarTimeout) manager.nextSnackbar;
                                                    if (nextTimeout != null && nextTimeout.recordRef.get() == callback) {
                                                        ((SnackbarTimeout) manager.nextSnackbar).duration = duration;
                                                    } else {
                                                        manager.nextSnackbar = new SnackbarTimeout(duration, callback);
                                                    }
                                                    SnackbarTimeout shownTimeout = (SnackbarTimeout) manager.currentSnackbar;
                                                    // If a current snackbar exists and
                                                    // cancelSnackbarLocked with 4 returns true, the
                                                    // method returns and the next snackbar stays queued.
                                                    // Otherwise the current slot is cleared and the next
                                                    // snackbar is shown now.
                                                    if (shownTimeout != null && manager.cancelSnackbarLocked(shownTimeout, 4)) {
                                                        return;
                                                    }
                                                    manager.currentSnackbar = null;
                                                    manager.showNextSnackbarLocked();
                                                    return;
                                                }
                                            }
                                            // Reached only when the walk found no
                                            // CoordinatorLayout and no FrameLayout.
                                            Exceptions.fail("No suitable parent found from the given view. Please provide a valid view.");
                                            return;
                                        }
                                        // An entry that is not expanded stops the scan and falls
                                        // through to the repost, so removal waits until every
                                        // entry is expanded. An empty entry list removes at once.
                                        if (!((PingEntry) entries.get(index)).expanded) {
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                // Posting this same task to the RecyclerView retries the checks on
                                // a later message, and keeps doing so until removal can happen or
                                // the entry no longer qualifies.
                                recyclerHolder.recycler.post(this);
                            }
                        }
                        return;
                    }
                case 5:
                    {
                        // Kind 5 runs payload, then keeps taking tasks from the queue. A failing
                        // task is logged and does not stop the loop, and an empty queue ends the
                        // run.
                        TaskQueue taskQueue = (TaskQueue) target;
                        Executor2 executor2 = taskQueue.executor;
                        // runCount counts the tasks that found a successor. Once 16 tasks have run
                        // with a seventeenth waiting, and after every task after that, shouldYield
                        // decides whether to continue; for example, a queue of 10 tasks is drained
                        // without ever asking.
                        int runCount = 0;
                        do {
                            try {
                                ((Runnable) payload).run();
                            } catch (Throwable th) {
                                Logger.logError(ErrorLog.TAG, th);
                            }
                            Runnable nextTask = taskQueue.next();
                            if (nextTask == null) {
                                return;
                            }
                            payload = nextTask;
                        } while (++runCount < 16 || !executor2.shouldYield(taskQueue));
                        // Give other work a turn after 16 tasks in a row
                        executor2.reschedule(taskQueue, this);
                        return;
                    }
                case 6:
                    {
                        try {
                            // Kind 6 resolves the host name only when no address is cached yet. A
                            // failed lookup is reported on the UI thread through a kind 5
                            // UiCallback, and the task ends.
                            PingTarget pingTarget = (PingTarget) target;
                            if (pingTarget.address == null && pingTarget.host != null) {
                                pingTarget.address = InetAddress.getByName(pingTarget.host);
                            }
                        } catch (UnknownHostException e) {
                            PingActivity errorActivity = (PingActivity) ((PingHolder) payload).activity;
                            errorActivity.runOnUiThread(new UiCallback(errorActivity, e, 5));
                            return;
                        }
                        PingTarget pingTarget = (PingTarget) target;
                        if (pingTarget.address != null) {
                            // cancelled is reset before the loop, so an earlier cancel cannot stop
                            // this session. It is checked again after each ping.
                            pingTarget.cancelled = false;
                            // remaining counts down from pingCount; for example, a pingCount of 4
                            // allows four pings unless a cancel arrives first.
                            int remaining = pingTarget.pingCount;
                            // Min and max start at -1 to mean no sample yet; the first error-free
                            // time replaces each of them.
                            float totalTime = 0.0f;
                            long sent = 0L;
                            float maxTime = -1.0f;
                            long lost = 0L;
                            float minTime = -1.0f;
                            // A ping count of 0 keeps pinging until cancelled
                            while (remaining > 0 || ((PingTarget) target).pingCount == 0) {
                                PingTarget loopTarget = (PingTarget) target;
                                InetAddress inetAddress = loopTarget.address;
                                PingConfig pingConfig = loopTarget.config;
                                PingResult pingResult;
                                try {
                                    // UiHelper.ping is tried first. An interruption gives a failed
                                    // result marked Interrupted, and any other exception falls
                                    // back to InetAddress.isReachable with TTL 128 and the
                                    // configured timeout.
                                    pingResult = UiHelper.ping(inetAddress, pingConfig);
                                } catch (InterruptedException e) {
                                    pingResult = new PingResult(inetAddress);
                                    pingResult.success = false;
                                    pingResult.error = "Interrupted";
                                } catch (Exception e) {
                                    pingResult = new PingResult(inetAddress);
                                    if (inetAddress == null) {
                                        pingResult.success = false;
                                    } else {
                                        try {
                                            long nanoTime = System.nanoTime();
                                            boolean isReachable = inetAddress.isReachable(null, 128, pingConfig.timeout);
                                            // Elapsed nanoseconds divided by 1,000,000 give
                                            // milliseconds; for example, 12,500,000 ns becomes
                                            // 12.5 ms.
                                            pingResult.time = (System.nanoTime() - nanoTime) / 1000000.0f;
                                            pingResult.success = isReachable;
                                            // An unreachable host gets the error Timed Out, which
                                            // the statistics below count as a lost packet.
                                            if (!isReachable) {
                                                pingResult.error = "Timed Out";
                                            }
                                        } catch (IOException e3) {
                                            pingResult.success = false;
                                            pingResult.error = "IOException: " + e3.getMessage();
                                        }
                                    }
                                }
                                PingActivity pingActivity = (PingActivity) ((PingHolder) payload).activity;
                                String pingLabel = pingActivity.getString(R.string.action_ping);
                                // Upper-casing with Locale.ROOT keeps the label's casing the same
                                // whatever the device language is.
                                String upperCase = pingLabel.toUpperCase(Locale.ROOT);
                                String join = StringUtils.join(upperCase, " ", ((InetAddress) pingResult.address).getHostAddress());
                                float time = pingResult.time;
                                String output = (String) pingResult.output;
                                // Rows are added only while the activity is not finishing. The
                                // result callback, the pause and the statistics below still run
                                // either way.
                                if (!pingActivity.isFinishing()) {
                                    try {
                                        PingLogItem pingLogItem = new PingLogItem();
                                        pingLogItem.title = join;
                                        pingLogItem.timeText = pingActivity.timeFormat.format(Float.valueOf(time)) + " ms";
                                        // The activity's running total adds every reply time,
                                        // failures included. The local totalTime adds only
                                        // error-free replies.
                                        pingActivity.totalTime += time;
                                        if (output != null) {
                                            try {
                                                // The detail is the second line of the output, at
                                                // index 1. When the split gives fewer lines, get
                                                // throws and the catch below is used.
                                                String line = (String) StringSplitter.split(output, new String[]{"\n"}).get(1);
                                                pingLogItem.detail = line;
                                            } catch (Exception e) {
                                                // Fall back to the whole output without trailing whitespace
                                                CharSequence trimmed = "";
                                                // The scan runs from the end and cuts after the last
                                                // character that is not whitespace. Output that is
                                                // all whitespace leaves the detail empty.
                                                for (int end = output.length() - 1; end >= 0; end--) {
                                                    char charAt = output.charAt(end);
                                                    if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                                                        trimmed = output.subSequence(0, end + 1);
                                                        break;
                                                    }
                                                }
                                                pingLogItem.detail = trimmed.toString();
                                            }
                                        }
                                        // All three fields are checked for null here on the worker
                                        // thread, before the lambda captures them for the UI
                                        // thread.
                                        ArrayList dataList = pingActivity.dataList;
                                        if (dataList == null) {
                                            ErrorHandler.throwUninitialized("dataList");
                                            throw null;
                                        }
                                        PingAdapter pingAdapter = pingActivity.pingAdapter;
                                        if (pingAdapter == null) {
                                            ErrorHandler.throwUninitialized("pingAdapter");
                                            throw null;
                                        }
                                        ArrayList updatedList = pingActivity.dataList;
                                        if (updatedList == null) {
                                            ErrorHandler.throwUninitialized("dataList");
                                            throw null;
                                        }
                                        // The row is added and announced on the UI thread, where the
                                        // list reads the data. It then sits at the last position,
                                        // size minus 1.
                                        pingActivity.runOnUiThread(() -> {
                                            dataList.add(pingLogItem);
                                            pingAdapter.observable.notifyItemInserted(updatedList.size() - 1);
                                        });
                                        // Posted after the insert, so on the UI thread the kind 0
                                        // refresh runs once the row is already in the list.
                                        pingActivity.runOnUiThread(new RefreshCallback(pingActivity, 0));
                                    } catch (Exception e5) {
                                        e5.printStackTrace();
                                    }
                                }
                                // Every result goes to the UI through a kind 6 UiCallback, whether
                                // or not a row was added.
                                pingActivity.runOnUiThread(new UiCallback(pingActivity, pingResult, 6));
                                // A fixed 700 ms pause separates pings and is not included in any
                                // measured time.
                                Thread.sleep(700L);
                                sent += 1L;
                                // Any result carrying an error string counts as lost. Only
                                // error-free replies feed the total, min and max.
                                if ((String) pingResult.error != null) {
                                    lost += 1L;
                                } else {
                                    float resultTime = pingResult.time;
                                    totalTime += resultTime;
                                    if (maxTime == -1.0f || resultTime > maxTime) {
                                        maxTime = resultTime;
                                    }
                                    if (minTime == -1.0f || resultTime < minTime) {
                                        minTime = resultTime;
                                    }
                                }
                                remaining--;
                                // Cancellation is checked only after a full ping and its pause, so
                                // a cancel takes effect when the current ping finishes.
                                if (((PingTarget) target).cancelled) {
                                    break;
                                }
                                try {
                                    Thread.sleep(0L);
                                } catch (InterruptedException e6) {
                                    e6.printStackTrace();
                                }
                            }
                            PingHolder pingHolder = (PingHolder) payload;
                            InetAddress address = ((PingTarget) target).address;
                            // PingStats is built from the local counts and error-free total, and
                            // its averageTime is used in the summary and the history row.
                            PingStats pingStats = new PingStats(address, sent, lost, totalTime, minTime, maxTime);
                            PingActivity refreshActivity = (PingActivity) pingHolder.activity;
                            // The kind 3 refresh is posted before the finishing check, so it runs
                            // even when nothing below it does.
                            refreshActivity.runOnUiThread(new RefreshCallback(refreshActivity, 3));
                            PingActivity statsActivity = (PingActivity) pingHolder.activity;
                            if (statsActivity.isFinishing()) {
                                return;
                            }
                            String hostName = address.getHostName();
                            // The host label is name/address when the address has a non-empty host
                            // name, and the address alone otherwise.
                            String hostLabel = hostName != null && hostName.length() != 0
                                    ? StringUtils.join(address.getHostName(), "/", address.getHostAddress()) : address.getHostAddress();
                            PingLogItem summaryItem = new PingLogItem();
                            String actionLabel = statsActivity.getString(R.string.action_ping);
                            Locale locale = Locale.ROOT;
                            String actionUpper = actionLabel.toUpperCase(locale);
                            String statisticsLabel = statsActivity.getString(R.string.txt_statistics);
                            String statisticsUpper = statisticsLabel.toUpperCase(locale);
                            summaryItem.title = hostLabel + " " + actionUpper + " " + statisticsUpper;
                            // Loss is lost / sent * 100 in float; for example, 1 lost of 4 sent
                            // gives 25. If every ping failed, min and max are still -1 and are
                            // printed as -1.
                            summaryItem.detail = "Pings: " + sent + "\nPackets lost: " + lost + " ("
                                    + statsActivity.percentFormat.format(Float.valueOf((float) lost / sent * 100.0F)) + "%)\nTimes: "
                                    + statsActivity.timeFormat.format(Float.valueOf(statsActivity.totalTime)) + "ms\nMin/Avg/Max Time:   "
                                    + statsActivity.timeFormat.format(Float.valueOf(minTime)) + "ms/"
                                    + statsActivity.timeFormat.format(Float.valueOf(pingStats.averageTime)) + "ms/"
                                    + statsActivity.timeFormat.format(Float.valueOf(maxTime)) + "ms";
                            // Stored on the activity so that the log built below can end with this
                            // summary.
                            statsActivity.lastLogItem = summaryItem;
                            Context applicationContext = statsActivity.getApplicationContext();
                            // The average is truncated to whole milliseconds before the health
                            // lookup; for example, 23.7 becomes 23.
                            HealthInfo healthInfo = HealthEvaluator.getHealthInfo(applicationContext, (int) pingStats.averageTime);
                            statsActivity.runOnUiThread(new ResultCallback(statsActivity, pingStats, healthInfo, 1));
                            // The entry starts with defaults and -1 ids, and only the fields this
                            // session produced are filled in.
                            PingHistoryEntry pingHistoryEntry = new PingHistoryEntry(-1, -1L, "", "", 0L, "", "", "", "", "", 0L);
                            pingHistoryEntry.pingCount = sent;
                            String hostAddress = address.getHostAddress();
                            // A null host address is stored as an empty string.
                            pingHistoryEntry.address = hostAddress == null ? "" : hostAddress;
                            pingHistoryEntry.hostName = address.getHostName();
                            pingHistoryEntry.lostPackets = lost;
                            pingHistoryEntry.totalTime = statsActivity.timeFormat.format(Float.valueOf(statsActivity.totalTime));
                            pingHistoryEntry.minTime = statsActivity.timeFormat.format(Float.valueOf(minTime));
                            pingHistoryEntry.maxTime = statsActivity.timeFormat.format(Float.valueOf(maxTime));
                            pingHistoryEntry.averageTime = statsActivity.timeFormat.format(Float.valueOf(pingStats.averageTime));
                            StringBuilder logBuilder = new StringBuilder();
                            ArrayList logList = statsActivity.dataList;
                            if (logList == null) {
                                ErrorHandler.throwUninitialized("dataList");
                                throw null;
                            }
                            int logSize = logList.size();
                            // Each log row becomes a line starting with a dash and the title, then
                            // a line with its detail. The summary is appended last after an arrow,
                            // so a two-row log gives five lines.
                            for (int itemIndex = 0; itemIndex < logSize; itemIndex++) {
                                PingLogItem logItem = (PingLogItem) logList.get(itemIndex);
                                logBuilder.append("- " + logItem.title + "\n");
                                logBuilder.append(logItem.detail + "\n");
                            }
                            PingLogItem lastItem = statsActivity.lastLogItem;
                            pingHistoryEntry.log = logBuilder.append("=> " + lastItem.title + "\n" + lastItem.detail).toString();
                            // The timestamp is taken in epoch milliseconds just before the insert.
                            pingHistoryEntry.timestamp = System.currentTimeMillis();
                            try {
                                // The insert holds dbLock, so it never runs at the same time as
                                // other code that takes that lock. A failure is only printed, and
                                // the task ends either way.
                                synchronized (statsActivity.dbLock) {
                                    HistoryDatabase historyDatabase = statsActivity.historyDatabase;
                                    if (historyDatabase != null) {
                                        historyDatabase.insert(pingHistoryEntry);
                                    }
                                    return;
                                }
                            } catch (Exception e7) {
                                e7.printStackTrace();
                                return;
                            }
                        }
                        NullPointerException nullPointerException = new NullPointerException("Address is null");
                        PingActivity failedActivity = (PingActivity) ((PingHolder) payload).activity;
                        failedActivity.runOnUiThread(new UiCallback(failedActivity, nullPointerException, 5));
                        return;
                    }
                case 7:
                    ((Consumer2) payload).accept(target);
                    return;
                default:
                    // Any other kind appends payload, as a PendingEvent, to the holder's queue
                    // while holding that holder's lock.
                    synchronized (((LockedHolder) target).lock) {
                        ((LockedHolder) target).queue.add((PendingEvent) payload);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws on its own; its return type only lets this statement compile as a
            // throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from Thread.sleep) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable leaves unchanged, checked
        // or not.
        throw (T) thrown;
    }
}
