/*
 * Shows ApiActivity.itemList in a horizontal RecyclerView through a ProfileEditAdapter, which
 * sends taps to the listener. setListener must be called before the view is created, because the
 * adapter takes the listener's value at onCreateView and a later call does not reach it.
 */
package com.garranor.dslrcamera.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garranor.dslrcamera.Adapter.ProfileEditAdapter
import com.garranor.dslrcamera.R
import com.garranor.dslrcamera.activitys.ApiActivity
import listeners.EditToolListener

/** The NeonArts panel: the catalogue items in a horizontal list. */
class ProfileFragment : Fragment() {
    private var listener: EditToolListener? = null

    fun setListener(listener: EditToolListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The shared list object itself is passed, so whatever loadCatalogue has put in it is what
        // the panel shows.
        recyclerView.adapter = ProfileEditAdapter(ApiActivity.itemList, listener)
        return view
    }
}
