/*
 * Lets code use DisposableBag as another name for RxJava's CompositeDisposable.
 */
package disposables

import io.reactivex.disposables.CompositeDisposable

typealias DisposableBag = CompositeDisposable
