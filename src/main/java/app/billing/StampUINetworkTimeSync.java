/*
 * Coroutine body that resolves the fixed host time-a.nist.gov and hands the address to
 * timeClient.a. From the result it builds a Date out of timeInfo.a.c().b() and stores it in the
 * static app.fragment.BaseFragment.date. l runs m on a fresh instance made by c.
 */
package app.billing;

import app.fragment.BaseFragment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;

// Fetches the current time from an NTP server and stores it in BaseFragment.date
@ab.e_2(c = "com.caldetor.datetimelocationproof.ui.activities.StampUIActivity$getNetworkTime$1", f = "StampUIActivity.kt", l = {}, m = "invokeSuspend")
public final class StampUINetworkTimeSync extends ab.g_2 implements fb.p_2 {
    @Override
    public final Object l(Object scope, Object continuation) {
        // A new instance is made through c for each call, carrying only the continuation, and m
        // runs on it.
        return ((StampUINetworkTimeSync) c((nb.x_2) scope, (ya.d_2) continuation)).m(wa.g_2.a);
    }

    @Override
    public final Object m(Object result) {
        b6.lc.f(result);
        gc.a_2 timeClient = new gc.a_2();
        gc.c_2 timeInfo = null;
        try {
            // The host name is fixed in code, and nothing here lets it be changed.
            InetAddress inetAddress = InetAddress.getByName("time-a.nist.gov");
            gb.j_2.d("getByName(TIME_SERVER)", inetAddress);
            timeInfo = timeClient.a(inetAddress);
            timeInfo.a.c().b();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A throw during lookup or request leaves timeInfo null, so date keeps its earlier value.
        // BaseFragment.calendar is only read into a local and never set.
        if (timeInfo != null) {
            Calendar calendar = BaseFragment.calendar;
            BaseFragment.date = new Date(timeInfo.a.c().b());
        }
        return wa.g_2.a;
    }

    public StampUINetworkTimeSync(ya.d_2 completion) {
        super(completion);
    }

    @Override
    public final ya.d_2 c(Object value, ya.d_2 completion) {
        return new StampUINetworkTimeSync(completion);
    }
}
