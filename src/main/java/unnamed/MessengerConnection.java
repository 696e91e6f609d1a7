/*
 * Keeps one connection to a messenger service and routes requests through it. add queues a request
 * and, from state 0, starts the connection with a 30-second watchdog. onServiceConnected moves to
 * state 2 and hands the queue to a MessengerQueueRunner on the client's executor. Replies come
 * back to handleReply, which matches each one to its request by arg1 in pendingRequests.
 * handleReply and timeOut both call onQueueDrained, which leaves state 2 once nothing is queued or
 * pending, and handleError ends the connection in state 4; the object's monitor guards all of this
 * shared state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * Connection of the IPC client to the Play services messenger service. state: 0 new,
 * 1 binding, 2 bound, 3 unbinding, 4 closed. Requests wait in requestQueue until bound, then
 * in pendingRequests until their reply arrives.
 */
public class MessengerConnection implements ServiceConnection {
    public final IpcClient ipcClient;
    public int state;
    public final Queue<IpcRequest<?>> requestQueue = new ArrayDeque<>();
    public final SparseArray<IpcRequest<?>> pendingRequests = new SparseArray<>();
    /**
     * Replies are handled on the main thread's looper, and handleReply returns true so each
     * message counts as handled.
     */
    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handleReply));
    public MessengerPair messengerPair;

    public MessengerConnection(IpcClient ipcClient) {
        this.ipcClient = ipcClient;
    }

    /** Queues a request; false once the connection is closing or closed. */
    public final synchronized boolean add(IpcRequest<?> request) {
        switch (state) {
            case 0:
                requestQueue.add(request);
                state = 1;
                // The request is queued before the connection starts, so the failure branch below
                // still reaches it through the queue; true is returned on both branches.
                Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                intent.setPackage("com.google.android.gms");
                if (!ConnectionTracker.b().a(ipcClient.context, intent, this, Context.BIND_AUTO_CREATE)) {
                    handleError(0, "Unable to bind to service");
                } else {
                    // After 30 seconds this fails everything, but only if the state is still 1, so
                    // a connection that reached state 2 or already closed is left alone.
                    ipcClient.executor.schedule(() -> {
                        synchronized (this) {
                            if (state == 1) {
                                handleError(1, "Timed out while binding");
                            }
                        }
                    }, 30L, TimeUnit.SECONDS);
                }
                return true;
            case 1:
                requestQueue.add(request);
                return true;
            case 2:
                requestQueue.add(request);
                // When already connected, a runner on the executor picks the new request up from
                // the queue.
                ipcClient.executor.execute(new MessengerQueueRunner(this));
                return true;
            // States 3 and 4 refuse new work.
            default:
                return false;
        }
    }

    /** Closes the connection and fails every waiting request with the message. */
    public final synchronized void handleError(int code, String message) {
        // A second error is ignored, so no request is failed twice.
        if (state == 4) {
            return;
        }
        // In state 0 ConnectionTracker was never called, so only states 1 to 3 call back into it.
        if (state == 1 || state == 2 || state == 3) {
            ConnectionTracker.b().c(ipcClient.context, this);
        }
        state = 4;
        // One IOException is shared by every request failed here.
        IOException failure = new IOException(message);
        for (IpcRequest<?> request : requestQueue) {
            request.completionSource.task.m(failure);
        }
        requestQueue.clear();
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).completionSource.task.m(failure);
        }
        pendingRequests.clear();
    }

    /** Unbinds once nothing waits any more. */
    public final synchronized void onQueueDrained() {
        if (state == 2 && requestQueue.isEmpty() && pendingRequests.size() == 0) {
            state = 3;
            ConnectionTracker.b().c(ipcClient.context, this);
        }
    }

    /** Hands a reply to the request it answers (arg1 is the request id). */
    public final boolean handleReply(Message message) {
        IpcRequest<?> request;
        synchronized (this) {
            request = pendingRequests.get(message.arg1);
            // A reply with an unknown id is dropped, for example one whose request already timed
            // out.
            if (request == null) {
                return true;
            }
            pendingRequests.remove(message.arg1);
            // The request is removed before onQueueDrained runs, so the last answered request can
            // end the connection.
            onQueueDrained();
        }
        // The data is read after the monitor is released, so onResponse runs without holding the
        // connection's lock.
        Bundle data = message.getData();
        if (data.getBoolean("unsupported", false)) {
            request.completionSource.task.m(new IOException("Not supported by GmsCore"));
        } else {
            request.onResponse(data);
        }
        return true;
    }

    /** Fails a request that got no reply in time. */
    public final synchronized void timeOut(int requestId) {
        IpcRequest<?> request = pendingRequests.get(requestId);
        // Null means the reply already arrived, so the timeout does nothing.
        if (request != null) {
            pendingRequests.remove(requestId);
            request.completionSource.task.m(new IOException("Timed out waiting for response"));
            onQueueDrained();
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The work moves off the callback onto the executor and takes the monitor there.
        ipcClient.executor.execute(() -> {
            synchronized (this) {
                if (service == null) {
                    handleError(0, "Null service connection");
                    return;
                }
                try {
                    // MessengerPair throws RemoteException for an unknown descriptor, which closes
                    // the connection with code 0.
                    messengerPair = new MessengerPair(service);
                    state = 2;
                    ipcClient.executor.execute(new MessengerQueueRunner(this));
                } catch (RemoteException e) {
                    handleError(0, e.getMessage());
                }
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Code 2 marks a lost service; every request still queued or waiting fails with "Service
        // disconnected".
        ipcClient.executor.execute(() -> handleError(2, "Service disconnected"));
    }
}
