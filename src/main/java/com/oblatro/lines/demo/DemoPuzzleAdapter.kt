/*
 * Shows demo puzzles and an unlock-game row in a RecyclerView and turns taps on them into events.
 * setPuzzleDemoList replaces the whole list, and each item gets its row type from whether it has a
 * puzzle. Binding subscribes view clicks into two serialized subjects that callers observe. Each
 * holder's CompositeDisposable is cleared on rebind and on recycle, so old click subscriptions
 * stop firing.
 */
package com.oblatro.lines.demo

import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.core.R
import com.oblatro.lines.core.databinding.ItemPuzzleDemoBinding
import com.oblatro.lines.core.databinding.ItemUnlockGameBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import android.view.LayoutInflater
import android.view.ViewGroup

class DemoPuzzleAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * These are the backing rows, and they change only through setPuzzleDemoList.
     */
    private val demoList : MutableList<DemoListItem> = mutableListOf()

    /**
     * The subject is serialized so that onNext calls from different threads are delivered one at a
     * time.
     */
    private val onUnlockGameSubject = PublishSubject.create<Unit>().toSerialized()
    val onShowUnlockGameDialogObservable: Observable<Unit> get() = onUnlockGameSubject

    /**
     * Emits the puzzle that was bound to the tapped row.
     */
    private val onOpenPuzzleSubject = PublishSubject.create<DemoPuzzle>().toSerialized()
    val onOpenPuzzleObservable : Observable<DemoPuzzle> get() = onOpenPuzzleSubject

    private object ViewTypes {
        const val PUZZLE = 1
        const val UNLOCK_GAME = 2
    }

    /**
     * The items are copied, so later changes to the caller's list do not reach the adapter;
     * notifyDataSetChanged rebinds every row.
     */
    fun setPuzzleDemoList(puzzleList: List<DemoListItem>) {
        demoList.clear()
        demoList.addAll(puzzleList)
        notifyDataSetChanged()
    }

    /**
     * A null puzzle gives the unlock-game row, whatever gamePrice holds.
     */
    override fun getItemViewType(position: Int): Int {
        val listItem = demoList[position]
        return if (listItem.puzzle != null) ViewTypes.PUZZLE else ViewTypes.UNLOCK_GAME
    }

    override fun getItemCount(): Int = demoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder : RecyclerView.ViewHolder

        // Any viewType other than PUZZLE gets the unlock-game layout.
        if (viewType == ViewTypes.PUZZLE) {
            val binding =
                ItemPuzzleDemoBinding.inflate(inflater, parent, false)

            viewHolder =
                PuzzleViewHolder(
                    binding
                )
        } else { // unlock game
            val binding =
                ItemUnlockGameBinding.inflate(inflater, parent, false)

            viewHolder =
                UnlockGameViewHolder(
                    binding
                )
        }

        return viewHolder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is recomputed from the same item, so each cast matches the holder created for
        // that type.
        when (getItemViewType(position)) {
            ViewTypes.PUZZLE -> onBindPuzzleViewHolder(holder as PuzzleViewHolder, position)
            ViewTypes.UNLOCK_GAME -> onBindUnlockGameViewHolder(holder as UnlockGameViewHolder, position)
        }

    }

    private fun onBindUnlockGameViewHolder(holder: UnlockGameViewHolder, position: Int) {

        val binding = holder.binding
        // Drops the click subscription from this holder's previous binding; without it, one tap
        // would emit once per past binding.
        holder.compositeDisposable.clear()

        val gamePrice = demoList[position].gamePrice
        // With a null price, the text keeps what it showed before and no click subscription is
        // added, so taps emit nothing.
        gamePrice?.let {

            binding.gamePriceTextView.text = gamePrice.toString()

            holder.compositeDisposable.add(binding.unlockGameConstraintLayout.clicks()
                .subscribe {
                    onUnlockGameSubject.onNext(Unit)
                })

        }

    }

    private fun onBindPuzzleViewHolder(holder: PuzzleViewHolder, position: Int) {

        val binding = holder.binding
        holder.compositeDisposable.clear()

        // getItemViewType already picked PUZZLE because puzzle is non-null, so the return only
        // satisfies the type check.
        val puzzle = demoList[position].puzzle ?: return // can't be null

        // The label comes from the row index, not puzzle.position; index 0 shows "Level 1".
        binding.nameTextView.text = "Level ${(position + 1).toString()}"
        binding.previewImageView.setImageResource(puzzle.previewRes)

        // This when has no else, so every state must map to an icon.
        val statusRes = when (puzzle.state) {
            DemoPuzzleState.LOCKED -> R.drawable.ic_lock
            DemoPuzzleState.OPEN -> R.drawable.ic_play
            DemoPuzzleState.SOLVED -> R.drawable.ic_check_mark
        }
        binding.playOrLockImageView.setImageResource(statusRes)

        // Captures the puzzle bound now; the subscription ends on the next rebind or recycle.
        holder.compositeDisposable.add(binding.colorPressPanelView.clicks()
            .subscribe { onOpenPuzzleSubject.onNext(puzzle) })

    }


    /**
     * Stops click subscriptions once a row is recycled, so a parked holder cannot emit for its
     * stale item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is PuzzleViewHolder) {
            holder.compositeDisposable.clear()
        } else if (holder is UnlockGameViewHolder) {
            holder.compositeDisposable.clear()
        }

    }

    class UnlockGameViewHolder(val binding: ItemUnlockGameBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Clear is used rather than dispose, so this container keeps accepting subscriptions on
         * later bindings.
         */
        val compositeDisposable = CompositeDisposable()
    }

    class PuzzleViewHolder(val binding: ItemPuzzleDemoBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }


}
