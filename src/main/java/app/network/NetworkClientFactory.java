package app.network;

import b.s.O;

import e.a.a.a.b_2;
import e.a.c_2;
import e.a.d.d_2;
import e.a.f_2;
import e.a.m;

public final class NetworkClientFactory implements f_2 {
    @Override
    public h.a.a_2 a(c_2 configuration) {
        // Subscribe on the I/O scheduler (through the plugin hook if one is set), observe on the main thread
        m ioScheduler = e.a.g.a_2.a;
        d_2 ioHandler = O.p;
        // With no hook set, the I/O scheduler is passed straight to configuration.b.
        return configuration.b(ioHandler != null ? (m) O.b(ioHandler, ioScheduler) : ioScheduler).a(b_2.a());
    }
}
