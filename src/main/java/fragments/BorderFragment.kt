/*
 * A fragment that inflates fragment_border and shows the shared border colour list in a horizontal
 * RecyclerView through a BorderAdepter.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garranor.dslrcamera.Adapter.BorderAdepter
import com.garranor.dslrcamera.R
import listeners.EditToolListener
import utils.EditorUtils

/** The Border panel: the glow colours, position 0 for a colour of one's own. */
class BorderFragment : Fragment() {
    private var listener: EditToolListener? = null

    fun setListener(listener: EditToolListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_border, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter shares EditorUtils.borderColorList, which stays empty until loadEditorData
        // has run. It gets the listener held at view creation, so setting the listener later does
        // not reach it.
        recyclerView.adapter = BorderAdepter(EditorUtils.borderColorList, listener)
        return view
    }

    companion object {
        fun newInstance(): BorderFragment = BorderFragment()
    }
}
