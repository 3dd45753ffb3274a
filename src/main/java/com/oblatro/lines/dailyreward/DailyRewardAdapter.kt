/*
 * Shows a list of daily rewards in a RecyclerView using two row layouts. setRewardList replaces
 * the held list and triggers a full redraw. getItemViewType maps FINAL entries to the final layout
 * and every other type to the regular one, and onCreateViewHolder and onBindViewHolder branch on
 * that same code to inflate and fill the matching holder. The regular binder picks backgrounds and
 * which coin view shows from the reward type. The final binder sets only the day, the image and
 * the amount.
 */
package com.oblatro.lines.dailyreward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.coins.Coins
import com.oblatro.lines.dailyreward.databinding.ItemDailyRewardFinalBinding
import com.oblatro.lines.dailyreward.databinding.ItemDailyRewardRegularBinding

class DailyRewardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_REWARD_REGULAR = 1
        const val VIEW_TYPE_REWARD_FINAL = 2
    }

    private val rewardList = mutableListOf<DailyReward>()

    /**
     * Copies the entries into the adapter's own list, so later structural changes to the caller's
     * list don't show until this is called again. notifyDataSetChanged then rebinds every row.
     */
    fun setRewardList(rewardList: List<DailyReward>) {
        this.rewardList.clear()
        this.rewardList.addAll(rewardList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rewardList.size
    }

    /**
     * HIGHLIGHTED, GRANTED and REGULAR all share the regular layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when(rewardList[position].type) {
            DailyReward.Type.FINAL -> VIEW_TYPE_REWARD_FINAL
            else -> VIEW_TYPE_REWARD_REGULAR
        }
    }

    /**
     * Any code other than the two constants throws, so a new view type must also be handled here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            VIEW_TYPE_REWARD_REGULAR -> {
                val binding = ItemDailyRewardRegularBinding.inflate(inflater, parent, false)
                DailyRewardRegularViewHolder(binding)
            }
            VIEW_TYPE_REWARD_FINAL -> {
                val binding = ItemDailyRewardFinalBinding.inflate(inflater, parent, false)
                DailyRewardFinalViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Re-derives the view type from the position. The casts hold because RecyclerView hands
        // back a holder created for that same type.
        when(getItemViewType(position)) {
            VIEW_TYPE_REWARD_REGULAR -> {
                bindDailyRewardRegularViewHolder(holder as DailyRewardRegularViewHolder,
                    position)
            }
            VIEW_TYPE_REWARD_FINAL -> {
                bindDailyRewardFinalViewHolder(holder as DailyRewardFinalViewHolder,
                    position)
            }
        }
    }

    private fun bindDailyRewardRegularViewHolder(holder: DailyRewardRegularViewHolder,
                                                 position: Int) {
        val reward = rewardList[position]
        holder.binding.dayNumberTextView.text = "Day ${reward.dayNumber}"

        // Coins picks the image from the amount alone, whatever the reward type.
        val coinPackImageRes = Coins.getCoinPackImageRes(reward.coinsAmount)
        holder.binding.rewardImageView.setImageResource(coinPackImageRes)
        holder.binding.coinsAmountTextView.text = "+${reward.coinsAmount}"

        val coinsAmountBackgroundRes = when(reward.type) {
            DailyReward.Type.GRANTED -> R.drawable.bg_coins_count_granted
            else -> R.drawable.bg_coins_count
        }
        holder.binding.coinsAmountBackgroundView.setBackgroundResource(coinsAmountBackgroundRes)

        // GRANTED swaps the amount text for an image. Both visibilities are set in each branch
        // because recycled holders keep the previous row's state.
        when(reward.type) {
            DailyReward.Type.GRANTED -> {
                holder.binding.coinsAmountTextView.visibility = View.GONE
                holder.binding.coinsAmountImageView.visibility = View.VISIBLE
            }
            else -> {
                holder.binding.coinsAmountTextView.visibility = View.VISIBLE
                holder.binding.coinsAmountImageView.visibility = View.GONE
            }
        }

        // FINAL rows never reach this binder, so the else branch only makes the when exhaustive.
        val rewardBackgroundRes = when(reward.type) {
            DailyReward.Type.GRANTED -> R.drawable.bg_reward_granted
            DailyReward.Type.REGULAR -> R.drawable.bg_reward_regular
            DailyReward.Type.HIGHLIGHTED -> R.drawable.bg_reward_highlighted
            else -> R.drawable.bg_reward_regular
        }
        holder.binding.root.setBackgroundResource(rewardBackgroundRes)
    }

    /**
     * Sets no backgrounds or visibilities, so those stay as the final layout inflated them.
     */
    private fun bindDailyRewardFinalViewHolder(holder: DailyRewardFinalViewHolder,
                                               position: Int) {
        val reward = rewardList[position]
        holder.binding.dayNumberTextView.text = "Day ${reward.dayNumber}"

        val coinPackImageRes = Coins.getCoinPackImageRes(reward.coinsAmount)
        holder.binding.rewardImageView.setImageResource(coinPackImageRes)
        holder.binding.coinsAmountTextView.text = "+${reward.coinsAmount}"
    }


    private class DailyRewardRegularViewHolder(
        val binding: ItemDailyRewardRegularBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class DailyRewardFinalViewHolder(
        val binding: ItemDailyRewardFinalBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
