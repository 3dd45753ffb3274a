/*
 * Shows a list of levels in a RecyclerView and turns taps on a level's colour panel into events on
 * one shared stream. setLevelList copies the given list and redraws every row. Each bind fills a
 * row's views from its Level and subscribes to that panel's clicks. The subscriptions live in the
 * holder's CompositeDisposable, which is cleared on rebind and on recycling, so a reused row never
 * emits the level it showed before.
 */
package com.oblatro.lines.memory_eclipse.levelselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.memory_eclipse.databinding.ItemMemoryEclipseLevelBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Реализация адаптера для отображения списка уровней
 */
class LevelAdapter
    : RecyclerView.Adapter<LevelAdapter.ViewHolder>() {
    private val levelList = ArrayList<Level>()
    // Serialized so that onNext calls from the click subscriptions reach subscribers one at a
    // time; as a PublishSubject, it gives subscribers only the events emitted after they
    // subscribe.
    private val onOpenLevelSubject: Subject<Level> = PublishSubject.create<Level>().toSerialized()

    //Публичный наблюдаемый объект открытия уровня
    val onOpenLevelObservable: Observable<Level>
        get() = onOpenLevelSubject

    //Установка списка уровней
    fun setLevelList(levelList: List<Level>) {
        // Copies the caller's list instead of keeping it, so later changes to that list do not
        // reach the adapter until the next call.
        this.levelList.clear()
        this.levelList.addAll(levelList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return levelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMemoryEclipseLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Old click subscriptions are cleared first; without that, a reused holder would also emit the
    // Level it was bound to earlier.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //Очищаем все обработчики событий
        holder.compositeDisposable.clear()

        //Заполняем данные
        val level = levelList[position]
        //Цвета уровня
        holder.binding.colorPressPanelView.setMainColor(level.mainColor)
        holder.binding.colorPressPanelView.setShadowColor(level.shadowColor)

        // Если уровень пройден, то накладываем на него затеняющий слой и рисунок галочки
        holder.binding.faderView.visibility = if (level.complete) View.VISIBLE else View.GONE
        holder.binding.checkMarkImageView.visibility = if (level.complete) View.VISIBLE else View.GONE

        //Название уровня
        holder.binding.nameTextView.text = level.name

        // Если уровень закрыт - показываем рисунок замка. Если открыт показываем прогресс уровня
        holder.binding.lockImageView.visibility = if (level.locked) View.VISIBLE else View.GONE
        holder.binding.progressLinearLayout.visibility = if (level.locked) View.GONE else View.VISIBLE

        holder.binding.progressTextView.setTextColor(level.mainColor)
        // For example, 3 solved out of 10 shows "3 / 10".
        holder.binding.progressTextView.text = level.puzzleSolvedCount.toString() + " / " + level.puzzleTotalCount

        //Отправляем событие открытия уровня
        val disposable = holder.binding.colorPressPanelView.clicks().subscribe{ onOpenLevelSubject.onNext(level) }
        holder.compositeDisposable.add(disposable)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.compositeDisposable.clear()
    }

    class ViewHolder(val binding: ItemMemoryEclipseLevelBinding) : RecyclerView.ViewHolder(binding.root) {
        val compositeDisposable = CompositeDisposable()
    }
}
