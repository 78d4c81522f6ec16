/*
 * Registers a connection request with its ServiceConnector. Under the connector's lock, it records
 * the client source as pending, attaches a CompletionListener to the client's task, counts the
 * connection and enqueues the request listener.
 */
package unnamed;

public final class ConnectTask extends ServiceTask {
    public final TaskSource client;
    public final ServiceRequest listener;
    public final ServiceConnector owner;

    public ConnectTask(ServiceConnector owner, TaskSource device, TaskSource client, ServiceRequest listener) {
        super(device);
        this.client = client;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        final ServiceConnector owner = this.owner;
        synchronized (owner.lock) {
            final TaskSource client = this.client;
            final ServiceConnector owner2 = this.owner;
            owner2.pendingSources.add(client);
            client.task.addListener(new CompletionListener(owner2, client, 7));

            // getAndIncrement returns the count before this call, so any value above 0 means an
            // earlier connect already ran.
            final int i = this.owner.connectionCount.getAndIncrement();

            if (i > 0) {
                final ServiceConnector owner3 = this.owner;
                owner3.logger.info("Already connected to the service.");
            }

            final ServiceConnector owner4 = this.owner;
            final ServiceRequest listener1 = this.listener;
            ServiceConnector.enqueue(owner4, listener1);
        }
    }
}
