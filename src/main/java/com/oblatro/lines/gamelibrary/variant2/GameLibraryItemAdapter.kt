/*
 * Shows a flat list of game library items in a RecyclerView as four kinds of rows: a
 * game-of-the-day banner, a subscription banner, category headers and game tiles. getItemViewType
 * maps each item's class to a ViewTypes constant. onCreateViewHolder uses that constant to inflate
 * the matching binding, and onBindViewHolder uses it to pick the bind routine. Taps on banners and
 * games are sent to a single subject that callers read through onItemClickObservable. Each
 * clickable holder keeps its click subscription in its own CompositeDisposable, which is cleared
 * before every rebind and when the view is recycled.
 */
package com.oblatro.lines.gamelibrary.variant2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblatro.lines.gamelibrary.GameLibraryItem
import com.oblatro.lines.gamelibrary.variant2.databinding.ItemGameLibraryBannerGameOfTheDayBinding
import com.oblatro.lines.gamelibrary.variant2.databinding.ItemGameLibraryBannerSubscriptionBinding
import com.oblatro.lines.gamelibrary.variant2.databinding.ItemGameLibraryCategoryHeaderBinding
import com.oblatro.lines.gamelibrary.variant2.databinding.ItemGameLibraryGameBinding
import com.oblatro.lines.ui.games.GameLibraryCategoryType
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class GameLibraryItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemList = mutableListOf<GameLibraryItem>()
    /**
     * toSerialized makes onNext calls from different threads arrive one at a time. A
     * PublishSubject keeps no past values, so a subscriber only sees taps made after it
     * subscribes.
     */
    private val onItemClickSubject = PublishSubject.create<GameLibraryItem>().toSerialized()

    /**
     * Typed as Observable so callers can subscribe but cannot push items themselves.
     */
    val onItemClickObservable: Observable<GameLibraryItem> = onItemClickSubject

    /**
     * The elements are copied into itemList and the passed list is not kept. notifyDataSetChanged
     * redraws every row without computing a diff.
     */
    fun setItemList(buttonList: List<GameLibraryItem>) {
        itemList.clear()
        itemList.addAll(buttonList)
        notifyDataSetChanged()
    }

    // Games take a single column; every other item spans the full row.
    fun getItemSpanSize(position: Int): Int {
        // The position must lie in 0 until getItemCount(), otherwise the list lookup throws.
        return if (itemList[position] is GameLibraryItem.Game) 1 else 2
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only these four subclasses are supported. Any other GameLibraryItem throws here, and the
        // throw also reaches onBindViewHolder, because it calls this method.
        return when (val item = itemList[position]) {
            is GameLibraryItem.GameOfTheDayBanner -> ViewTypes.BANNER_GAME_OF_THE_DAY
            is GameLibraryItem.SubscriptionBanner -> ViewTypes.BANNER_SUBSCRIPTION
            is GameLibraryItem.CategoryHeader -> ViewTypes.CATEGORY_HEADER
            is GameLibraryItem.Game -> ViewTypes.GAME
            else -> throw IllegalArgumentException("Unsupported item type=${item::class} at position=$position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the value getItemViewType returned. The view is not attached here (false)
        // because RecyclerView adds it to the parent itself.
        return when (viewType) {
            ViewTypes.BANNER_GAME_OF_THE_DAY -> {
                val binding = ItemGameLibraryBannerGameOfTheDayBinding.inflate(inflater, parent, false)
                BannerGameOfTheDayViewHolder(binding)
            }

            ViewTypes.BANNER_SUBSCRIPTION -> {
                val binding = ItemGameLibraryBannerSubscriptionBinding.inflate(inflater, parent, false)
                BannerSubscriptionViewHolder(binding)
            }

            ViewTypes.CATEGORY_HEADER -> {
                val binding = ItemGameLibraryCategoryHeaderBinding.inflate(inflater, parent, false)
                CategoryHeaderViewHolder(binding)
            }

            ViewTypes.GAME -> {
                val binding = ItemGameLibraryGameBinding.inflate(inflater, parent, false)
                GameViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position. The casts rely on RecyclerView passing
        // in a holder that was created for that same type. No else branch is needed, since an
        // unknown item has already thrown in getItemViewType.
        when (getItemViewType(position)) {
            ViewTypes.BANNER_GAME_OF_THE_DAY -> {
                onBindBannerGameOfTheDayViewHolder(holder as BannerGameOfTheDayViewHolder, position)
            }

            ViewTypes.BANNER_SUBSCRIPTION -> {
                onBindBannerSubscriptionViewHolder(holder as BannerSubscriptionViewHolder, position)
            }

            ViewTypes.CATEGORY_HEADER -> {
                onBindCategoryHeaderViewHolder(holder as CategoryHeaderViewHolder, position)
            }

            ViewTypes.GAME -> {
                onBindGameViewHolder(holder as GameViewHolder, position)
            }
        }
    }

    private fun onBindBannerGameOfTheDayViewHolder(holder: BannerGameOfTheDayViewHolder, position: Int) {
        // Clearing first disposes the previous item's subscription, so a reused view does not emit
        // both the old and the new item. clear, unlike dispose, leaves the composite usable for
        // the add below.
        holder.compositeDisposable.clear()

        val banner = itemList[position] as GameLibraryItem.GameOfTheDayBanner

        // A gameType that matches none of these strings gives 0, and the banner then shows no
        // image.
        val bannerResId = when (banner.gameType) {
            "MEMORY_ECLIPSE" -> R.drawable.img_banner_game_of_the_day_memory_eclipse
            "ODD_ONE_OUT" -> R.drawable.img_banner_game_of_the_day_odd_one_out
            "SAVE_DUDE" -> R.drawable.img_banner_game_of_the_day_save_dude
            "CLASSIC_LINES" -> R.drawable.img_banner_game_of_the_day_lines_1
            "LINES_2" -> R.drawable.img_banner_game_of_the_day_lines_2
            "CALCULATION" -> R.drawable.img_banner_game_of_the_day_calculation
            "MAZE_MAN" -> R.drawable.img_banner_game_of_the_day_maze_man
            else -> 0
        }

        holder.binding.bannerImageView.setImageResource(bannerResId)

        // This banner listens for taps only on its image view, while the other clickable rows
        // listen on their root view.
        val disposable = holder.binding.bannerImageView
            .clicks()
            .subscribe {
                onItemClickSubject.onNext(banner)
            }
        holder.compositeDisposable.add(disposable)
    }

    private fun onBindBannerSubscriptionViewHolder(holder: BannerSubscriptionViewHolder, position: Int) {
        holder.compositeDisposable.clear()

        // The item is emitted as it is, with no cast to a specific subclass.
        val item = itemList[position]

        val disposable = holder.binding.root
            .clicks()
            .subscribe {
                onItemClickSubject.onNext(item)
            }
        holder.compositeDisposable.add(disposable)
    }

    private fun onBindCategoryHeaderViewHolder(holder: CategoryHeaderViewHolder, position: Int) {
        // Headers set up no tap subscription, so they have nothing to clear.
        val header = itemList[position] as GameLibraryItem.CategoryHeader

        holder.binding.iconImageView.setImageResource(header.iconResId)
        // An iconResId of 0 hides the icon, which removes its space from the layout.
        holder.binding.iconImageView.visibility = if (header.iconResId != 0) View.VISIBLE else View.GONE

        // MOST_POPULAR chooses its title from unlockAllEnabled: true gives popular and false gives
        // popular_and_free. Every other category uses header.titleResId.
        val titleResId = when (header.categoryType) {
            GameLibraryCategoryType.MOST_POPULAR -> {
                if (header.unlockAllEnabled) {
                    com.oblatro.lines.ui.games.R.string.popular
                } else {
                    com.oblatro.lines.ui.games.R.string.popular_and_free
                }
            }

            else -> {
                header.titleResId
            }
        }

        holder.binding.titleTextView.setText(titleResId)
        // textColor is applied as a colour value, not as a resource id.
        holder.binding.titleTextView.setTextColor(header.textColor)
    }

    private fun onBindGameViewHolder(holder: GameViewHolder, position: Int) {
        holder.compositeDisposable.clear()

        val game = itemList[position] as GameLibraryItem.Game

        holder.binding.logoImageView.setImageResource(game.logoResId)
        holder.binding.nameTextView.setText(game.gameNameResId)

        val disposable = holder.binding.root
            .clicks()
            .subscribe {
                onItemClickSubject.onNext(game)
            }
        holder.compositeDisposable.add(disposable)

        // The lock icon and the progress text are never shown together. An unlocked game with 3 of
        // 10 puzzles solved shows "3/10". A locked game shows the lock and hides the text,
        // although the text is still set.
        holder.binding.lockImageView.visibility = if (!game.unlocked) View.VISIBLE else View.GONE
        holder.binding.progressTextView.visibility = if (!game.unlocked) View.GONE else View.VISIBLE
        holder.binding.progressTextView.text = "${game.puzzleSolvedCount}/${game.puzzleTotalCount}"
    }

    /**
     * Header holders are left out because they hold no subscriptions.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is BannerGameOfTheDayViewHolder -> {
                holder.compositeDisposable.clear()
            }

            is BannerSubscriptionViewHolder -> {
                holder.compositeDisposable.clear()
            }

            is GameViewHolder -> {
                holder.compositeDisposable.clear()
            }
        }
    }

    private class BannerGameOfTheDayViewHolder(
        val binding: ItemGameLibraryBannerGameOfTheDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()

        init {
            // Clipping to the outline trims the image to the view's outline shape. It is set once
            // here because it does not depend on the bound item.
            binding.bannerImageView.clipToOutline = true
        }
    }

    private class BannerSubscriptionViewHolder(
        val binding: ItemGameLibraryBannerSubscriptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()

        init {
            binding.root.clipToOutline = true
        }
    }

    private class CategoryHeaderViewHolder(
        val binding: ItemGameLibraryCategoryHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class GameViewHolder(
        val binding: ItemGameLibraryGameBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val compositeDisposable = CompositeDisposable()

        init {
            binding.root.clipToOutline = true
        }
    }

    /**
     * These values only need to be distinct. They link getItemViewType, onCreateViewHolder and
     * onBindViewHolder, and RecyclerView reuses holders only among rows of the same value.
     */
    private object ViewTypes {

        const val BANNER_GAME_OF_THE_DAY = 1
        const val BANNER_SUBSCRIPTION = 2
        const val CATEGORY_HEADER = 3
        const val GAME = 4
    }
}
