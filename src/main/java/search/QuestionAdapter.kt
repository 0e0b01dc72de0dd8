/*
 * RecyclerView list of search hits. Each submitted list is diffed by DiffCallback, each row is
 * inflated from item_question_search, and binding copies a question's text and answer into the
 * row's two views.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.data.model.question.QuestionModel

/** The question search results: each row shows a stored question and its answer. */
class QuestionAdapter(diffCallback: DiffCallback) :
    ListAdapter<QuestionModel, QuestionAdapter.QuestionViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuestionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_question_search, parent, false)
    )

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // getItem reads the list submitted last, so rows follow submitList without any notify
        // calls.
        val item = getItem(position)
        holder.question.text = item.question
        holder.answer.text = item.answer
    }

    class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.question_t)
        val answer: TextView = view.findViewById(R.id.answer_t)
    }

    class DiffCallback : DiffUtil.ItemCallback<QuestionModel>() {
        /**
         * Matching ids mean the same question, so DiffUtil keeps and moves or rebinds its row
         * instead of removing one and inserting another.
         */
        override fun areItemsTheSame(oldItem: QuestionModel, newItem: QuestionModel) = oldItem.id == newItem.id

        /**
         * equals decides whether a row that is kept needs to be bound again.
         */
        override fun areContentsTheSame(oldItem: QuestionModel, newItem: QuestionModel) = oldItem == newItem
    }
}
