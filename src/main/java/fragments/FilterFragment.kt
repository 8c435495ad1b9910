/*
 * A fragment that inflates fragment_filter and lists the shared effect entries horizontally. Each
 * pick is forwarded to its FilterListener.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garranor.dslrcamera.Adapter.EffectAdapter
import com.garranor.dslrcamera.R
import utils.EditorUtils

/** The Filters panel: the effects in a horizontal list. */
class FilterFragment : Fragment() {
    private var listener: FilterListener? = null

    interface FilterListener {
        fun onFilterSelected(position: Int, adapter: EffectAdapter?)
    }

    fun setListener(listener: FilterListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_filter, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The lambda reads listener at each click, so a listener set after the view exists still
        // receives picks, and a null one gets none. The list is EditorUtils.effectList, which
        // loadEditorData fills.
        recyclerView.adapter = EffectAdapter(EditorUtils.effectList) { position, adapter ->
            listener?.onFilterSelected(position, adapter)
        }
        return view
    }

    companion object {
        fun newInstance(): FilterFragment = FilterFragment()
    }
}
