package unnamed;

import java.util.function.Consumer;

/** Runs a lookup with the given session on each accepted target. */
public final class ResponseConsumer implements Consumer {
    public final ByteSink session;
    public final boolean recursive;

    public ResponseConsumer(ByteSink session, boolean recursive) { this.session = session; this.recursive = recursive; }

    @Override
    public final void accept(Object target) { ((LookupTarget) target).lookup(this.session, null, this.recursive); }
}
