/*
 * A fragment that inflates fragment_background and shows its RecyclerView as a horizontal list
 * backed by a BackgroundAdapter.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garranor.dslrcamera.Adapter.BackgroundAdapter
import com.garranor.dslrcamera.R

/** The Background panel: a colour, a gallery photo or one of the background images. */
class BackgroundFragment : Fragment() {
    private var listener: BackgroundListener? = null

    fun setListener(listener: BackgroundListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_background, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the listener as it stands when the view is created. A later setListener
        // call does not reach it, and a null listener is passed on as is.
        recyclerView.adapter = BackgroundAdapter(listener)
        return view
    }

    /**
     * Reports a pick as a position, a path string and the adapter itself.
     */
    interface BackgroundListener {
        fun onBorderOrColorClick(position: Int, mPath: String, adapter: BackgroundAdapter)
    }
}
