/*
 * Shows a list of user statistics in a RecyclerView and reports which one is tapped.
 * setUserStatisticList replaces the backing list and redraws every row. onBindViewHolder styles
 * each row by whether it sits at the selected position and wires a click subscription. That
 * subscription moves the selection, emits the tapped statistic through the public observable and
 * rebinds the old and new rows. Selection is kept as an index, not an item, so replacing the list
 * does not reset it.
 */
package com.oblatro.lines.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.challenge.databinding.ItemChallengeStatsEntityBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class UserStatisticAdapter : RecyclerView.Adapter<UserStatisticAdapter.UserStatisticViewHolder>() {
  private val onUserStatisticSelectedSubject: Subject<UserStatistic>
  private val userStatisticList: MutableList<UserStatistic>
  /**
   * Starts at 0, so the first row is drawn as selected before any tap; if the list shrinks below
   * this index, no row matches it and none is highlighted.
   */
  private var selectedUserPosition = 0
  val onUserStatisticSelectedObservable: Observable<UserStatistic>
    get() = onUserStatisticSelectedSubject

  fun setUserStatisticList(userStatisticList: List<UserStatistic>) {
    this.userStatisticList.clear()
    this.userStatisticList.addAll(userStatisticList)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return userStatisticList!!.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserStatisticViewHolder {
    return UserStatisticViewHolder(
      ItemChallengeStatsEntityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: UserStatisticViewHolder, position: Int) {
    val userStatistic = userStatisticList!![position]
    val selected = position == selectedUserPosition
    holder.binding.root.setBackgroundResource(
      if (selected) R.drawable.bg_challenge_stats_entity_selected else R.drawable.bg_challenge_stats_entity_unselected)
    holder.binding.entityImageView.setImageResource(getUserIconResId(userStatistic.type))
    // Player rows hide the icon, whose resource id is 0, and show the text view instead; every
    // other type shows the icon.
    holder.binding.entityImageView.visibility = if (!userStatistic.isPlayer) View.VISIBLE else View.GONE
    holder.binding.entityTextView.visibility = if (!userStatistic.isPlayer) View.GONE else View.VISIBLE
    // A recycled holder must not keep the click subscription of its previous item
    holder.compositeDisposable.clear()
    val clickCompositeDisposable = holder.binding.root.clicks().subscribe { unit: Unit? ->
      val previousSelectedUserPosition = selectedUserPosition
      // Reads the holder's position at tap time rather than the bind-time position argument; the
      // emitted userStatistic is still the item captured at bind.
      selectedUserPosition = holder.bindingAdapterPosition
      onUserStatisticSelectedSubject.onNext(userStatistic)
      // Both rows are rebound, the old one to lose its highlight and the new one to gain it;
      // tapping the already selected row notifies that row twice.
      notifyItemChanged(previousSelectedUserPosition)
      notifyItemChanged(selectedUserPosition)
    }
    holder.compositeDisposable.add(clickCompositeDisposable)
  }

  private fun getUserIconResId(userType: UserStatistic.Type): Int {
    return when (userType) {
      // 0 stands for no image, and the view is hidden for players anyway.
      UserStatistic.Type.PLAYER -> 0
      UserStatistic.Type.CHILD -> R.drawable.img_user_child
      UserStatistic.Type.DEVELOPER -> R.drawable.img_user_developer
      UserStatistic.Type.PROFESSOR -> R.drawable.img_user_professor
      UserStatistic.Type.SCIENTIST -> R.drawable.img_user_scientist
      UserStatistic.Type.WITCH -> R.drawable.img_user_witch
    }
  }

  class UserStatisticViewHolder(val binding: ItemChallengeStatsEntityBinding) : RecyclerView.ViewHolder(binding.root) {
    val compositeDisposable = CompositeDisposable()

    init {
      // Clips drawn content to the background's outline, so the shape of the selected or
      // unselected drawable bounds the row.
      binding.root.clipToOutline = true
    }
  }

  init {
    // Serialized so onNext calls from different threads reach subscribers one at a time; a
    // PublishSubject delivers only selections made after subscribing.
    onUserStatisticSelectedSubject = PublishSubject.create<UserStatistic>().toSerialized()
    userStatisticList = ArrayList<UserStatistic>()
  }
}
