/*
 * Wraps a p0 pool so taking an instance never yields null: an empty pool falls back to a factory,
 * and released objects are reset before being offered back. Objects implementing Poolable have
 * their isPooled flag kept in step, cleared when taken and set when released. createPool builds
 * such a pool over f_2 with a resetter that changes nothing.
 */
package pool;

import android.support.v4.media.b_2;
import android.util.Log;

import p0.f_2;

public final class FactoryPools {
    /**
     * Shared resetter that leaves objects unchanged; createPool always uses it.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override // pool.FactoryPools.Resetter
        public final void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        PoolStates.PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * size is handed unchanged to the f_2 backing pool.
     */
    public static FactoryPool createPool(int size, Factory factory) {
        return new FactoryPool(new f_2(size), factory, NO_OP_RESETTER);
    }

    public static final class FactoryPool<T> implements p0.d_2<T> {
        public final Factory<T> factory;
        public final p0.d_2<T> pool;
        public final Resetter<T> resetter;

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override // p0.d_2
        public final T b() {
            T instance = this.pool.b();
            if (instance == null) {
                instance = this.factory.create();
                // Logs at VERBOSE, level 2, only when that level is enabled for the FactoryPools
                // tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder message = b_2.b("Created new ");
                    message.append(instance.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }
            // Marks the instance as in use whether it came from the pool or the factory.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().isPooled = false;
            }
            return instance;
        }

        // Resets the instance and hands it back to the pool.
        @Override // p0.d_2
        public final boolean a(T t) {
            // The flag is set before reset and stays set even when the backing pool returns false;
            // that boolean is what the caller receives.
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().isPooled = true;
            }
            this.resetter.reset(t);
            return this.pool.a(t);
        }

        public FactoryPool(f_2 pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
    }
}
