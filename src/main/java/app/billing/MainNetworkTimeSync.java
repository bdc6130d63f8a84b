/*
 * Coroutine body that reads the time server from the ntp.server system property and asks it for
 * the time with Apache Commons Net's NTPUDPClient. It copies the transmit timestamp into the
 * shared static BaseFragment.calendar and BaseFragment.date. invoke builds a fresh instance
 * through create and runs invokeSuspend on it straight away. The network request is made inside
 * invokeSuspend itself.
 */
package app.billing;

import helpers.BaseFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;

// Fetches the current time from an NTP server and stores it in BaseFragment.date
@DebugMetadata(c = "com.caldetor.datetimelocationproof.ui.activities.MainActivity$getNetworkTime$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainNetworkTimeSync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /** The system property naming the NTP server ("host" or "host:port"); time-a.nist.gov by default. */
    public static final String SERVER_SETTING = "ntp.server";

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // create ignores the scope, so each call runs on a new instance that carries over only the
        // continuation.
        return ((MainNetworkTimeSync) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result, before any network work
        // starts.
        ResultKt.throwOnFailure(result);
        NTPUDPClient timeClient = new NTPUDPClient();
        TimeInfo timeInfo = null;
        try {
            // A value such as "host:1234" splits into a host and a port. A bare host gives a
            // one-element array and the default NTP port below.
            String[] server = System.getProperty(SERVER_SETTING, "time-a.nist.gov").split(":");
            InetAddress inetAddress = InetAddress.getByName(server[0]);
            Intrinsics.checkNotNullExpressionValue(inetAddress, "getByName(TIME_SERVER)");
            // A port part that is not a number makes Integer.parseInt throw NumberFormatException,
            // which neither catch clause handles.
            timeInfo = timeClient.getTime(inetAddress, server.length > 1 ? Integer.parseInt(server[1]) : NtpV3Packet.NTP_PORT);
            timeInfo.getMessage().getTransmitTimeStamp().getTime();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // timeInfo stays null when the lookup or the request throws, and then the shared calendar
        // and date keep whatever they held before.
        if (timeInfo != null) {
            // The clock ticks from calendar, so the network time goes there, not only into date.
            BaseFragment.calendar.setTimeInMillis(timeInfo.getMessage().getTransmitTimeStamp().getTime());
            // date is built from calendar's millis, so after a sync both hold the same instant.
            BaseFragment.date = new Date(BaseFragment.calendar.getTimeInMillis());
        }
        return Unit.INSTANCE;
    }

    // Arity 2 matches the two-argument Function2 signature of invoke.
    public MainNetworkTimeSync(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MainNetworkTimeSync(completion);
    }
}
