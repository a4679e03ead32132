/*
 * Process-wide registry of Subjects grouped by tag in a ConcurrentHashMap, reached through
 * getInstance. removeObservable drops one Subject from a tag's list and deletes the tag once that
 * list is empty, so this method does not leave a tag mapped to an empty list.
 */
package app.mvp.rx;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.Subject;

/**
 * 对于{@link Observable Observable}的管理, 按tag标识移除引用等,<br>
 * 一般不单独使用此类, 而交由{@link SubscriptionHelper SubscriptionHelper}使用.<br>
 * 只包含了SubscriptionHelper中使用的方法
 */
public class ObservableManager {
    private ConcurrentHashMap<Object, List<Subject>> subjectsByTag;

    private ObservableManager() {
        subjectsByTag = new ConcurrentHashMap<Object, List<Subject>>();
    }

    private static ObservableManager instance;

    /**
     * Lazily creates the single instance; it is synchronized so that two threads calling it for
     * the first time cannot create two managers.
     */
    public static synchronized ObservableManager getInstance() {
        if (instance == null) {
            instance = new ObservableManager();
        }
        return instance;
    }

    /**
     * 根据tag从map中移除指定的Observable, 列表为空时移除该tag
     */
    public ObservableManager removeObservable(@NonNull Object tag, @NonNull Observable<?> observable) {
        // A null observable leaves the map unchanged. Both paths return the shared instance, which
        // lets calls be chained.
        if (observable == null)
            return getInstance();
        List<Subject> subscriptions = subjectsByTag.get(tag);
        if (subscriptions != null) {
            subscriptions.remove((Subject) observable);

            if (isNullOrEmpty(subscriptions)) {
                subjectsByTag.remove(tag);
            }
        }
        return getInstance();
    }

    public static boolean isNullOrEmpty(Collection<Subject> collection) {
        return ((collection == null) || collection.isEmpty());
    }
}
