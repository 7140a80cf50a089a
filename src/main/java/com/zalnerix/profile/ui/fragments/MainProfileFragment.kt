/*
 * Hosts the profile screen: a header showing the user's name and avatar, and a child container
 * holding the progress and training-logs tabs. The profile picture flow chains activity-result
 * launchers. A permission request leads to a source choice, either the camera writing into a
 * FileProvider temp file or the gallery picker. The chosen image goes to the EditPhotoContract
 * editor, and Glide loads its result into the avatar. As the calendar callback target, it
 * navigates to calendar details or to the register-log screen, but only when the current
 * destination defines that action. The launchers are field initializers because
 * registerForActivityResult must be called before the fragment is created.
 */
package com.zalnerix.profile.ui.fragments

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import binding.FragmentMainProfileBinding
import training.CalendarLogs
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import contract.SettingsResultContract
import app.calendar.navigation.CalendarFragmentCallbacks
import logs.TrainingLogsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.clicks.ChangeProfilePictureDialogFragment
import app.clicks.ClickDispatcher
import app.fragments.account.CallbackDispatcher
import com.bumptech.glide.Glide
import imageoptions.ImageRequestOptions
import app.clicks.ProfilePictureListener
import app.profile.progress.NavToCalendarDetails
import app.profile.progress.NavToRegisterLogActivity
import app.profile.progress.ProfileTabSelectedListener
import app.profile.progress.ProgressProfileFragment
import viewmodel.ProfileViewModel
import java.io.File

class MainProfileFragment : Fragment(), ProfilePictureListener, CalendarFragmentCallbacks {
    /**
     * Filled once in init, so the same two tab instances are reused each time the view is
     * recreated; index 0 is the progress tab.
     */
    val tabsProfile = arrayListOf<Fragment>()

    /**
     * Set by onTakePhoto just before the camera opens and read by cameraLauncher's callback, which
     * needs it because TakePicture only reports success.
     */
    var imageUri: Uri? = null

    @JvmField
    var changeProfileDialog: ChangeProfilePictureDialogFragment? = null

    init {
        tabsProfile.add(ProgressProfileFragment())
        // The logs tab reports its calendar events back to this fragment through
        // CalendarFragmentCallbacks.
        tabsProfile.add(TrainingLogsFragment().apply {
            listener = this@MainProfileFragment
        })
    }

    /**
     * Set in onViewCreated; openExercise, handleEvent and onDateChanged use it, so they work only
     * after the view exists.
     */
    lateinit var navController: NavController

    private val viewModel: ProfileViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so a new binding replaces the old one on each
        // onCreateView, and the observers write into that binding.
        binding = FragmentMainProfileBinding.bind(
            layoutInflater.inflate(R.layout.fragment_main_profile, null, false)
        )
        return binding.root
    }

    lateinit var binding: FragmentMainProfileBinding

    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * GetContent gives null when the user backs out; only a picked image goes on to the editor.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) imageCropLauncher.launch(uri)
        }
    /**
     * The photo is written into imageUri's file; success only says the camera saved it.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) imageUri?.let { imageCropLauncher.launch(it) }
        }
    /**
     * The settings result is ignored; only the launch matters.
     */
    private val settingsLauncher =
        registerForActivityResult(SettingsResultContract()) {
        }
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) ClickDispatcher(this, 2).onClick(binding.titleText)
        }

    // The photo: the permissions first, then the source dialog; the chosen photo goes to the
    // editor, whose uploaded photo is shown as the avatar.
    val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { CallbackDispatcher(this, 3).onActivityResult(it) }
    /**
     * Only a non-null editor result replaces the avatar.
     */
    val imageCropLauncher =
        registerForActivityResult(EditPhotoContract()) { photo ->
            if (photo != null) Glide.with(this).load(photo).into(binding.titleText.headerAssistantBinding.avatar)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        binding.titleText.setOnClickRightListener {
            pickImageLauncher.launch(Manifest.permission.CAMERA)
        }

        // The profile is its tab's first screen: back leaves it as the phone's back does.
        binding.titleText.setOnClickLeftListener {
            activity?.onBackPressed()
        }

        binding.titleText.setOnClickWalletListener {
            // Checking the current destination makes a second tap after leaving the profile do
            // nothing.
            if (findNavController().currentDestination?.id == R.id.main_profile) {
                findNavController().navigate(R.id.nav_to_wallet)
            }
        }

        binding.titleText.setOnClickSettingsListener(app.click.ClickDispatcher(this, 21))

        binding.titleText.setOnClickEditProfileImageListener {
            permissionsLauncher.launch(permissions)
        }

        binding.buttonLayout.addOnTabSelectedListener(ProfileTabSelectedListener(this))
        // Only the first tab is put here (again when the view comes back); switching tabs goes through
        // ProfileTabSelectedListener.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // replace leaves just the first tab in the container, even if another tab was shown before
        // the view was recreated.
        fragmentTransaction.replace(R.id.frame_main_profile, tabsProfile[0])
        fragmentTransaction.commit()

        // The observer is bound to the view lifecycle, so the value set next reaches it once that
        // lifecycle starts.
        viewModel.nameLiveData.observe(viewLifecycleOwner, stateObserver)
        // A name "A" and last name "B" give the header text "A B".
        viewModel.nameLiveData.value = "${viewModel.user.getUser().name} ${
            viewModel.user.getUser().lastName
        }"
    }

    /**
     * As a property initializer it exists from construction, before onViewCreated registers it;
     * each name change also reloads the stored photo URL into the avatar.
     */
    private val stateObserver = Observer<String> {
        binding.titleText.text = it
        Glide.with(this).load(viewModel.user.getUser().photo).apply(ImageRequestOptions.defaultOptions())
            .into(binding.titleText.headerAssistantBinding.avatar)
    }

    override fun onDestroyView() {
        viewModel.nameLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun openExercise(exercise: Exercise) {
        // Type 13 and types 5 to 7 pass through unchanged; any other type becomes 0, so 6 gives 6
        // and 8 gives 0.
        val typeWorkout = when (exercise.idTypeWorkout) {
            13 -> 13
            in 5..7 -> exercise.idTypeWorkout
            else -> 0
        }
        val action = NavToCalendarDetails(typeWorkout, null, exercise, null, null)
        // navigate throws for an action the current destination lacks, so the event is dropped
        // unless that action exists.
        if (navController.currentDestination?.getAction(R.id.nav_to_calendar_details) != null) {
            navController.navigate(action)
        }
    }

    /**
     * Creates an empty temp file in app storage and opens the camera to write into it.
     */
    override fun onTakePhoto() {
        changeProfileDialog?.dismiss()
        // filesDir always exists, so a single mkdir is enough for the Pictures folder.
        val path = File(requireContext().filesDir, "Pictures")
        if (!path.exists()) path.mkdir()
        // createTempFile adds generated characters between prefix and suffix, giving names such as
        // "IMG_123.jpg", so each photo gets a new file.
        val tmpFile = File.createTempFile("IMG_", ".jpg", path)
        val uri =
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                tmpFile
            )
        imageUri = uri

        cameraLauncher.launch(uri)
    }

    override fun onChooseFromGallery() {
        changeProfileDialog?.dismiss()
        galleryLauncher.launch("image/*")
    }

    fun dismissDialog() {
        changeProfileDialog?.dismiss()
        // The input 0 is passed straight to SettingsResultContract.
        settingsLauncher.launch(0)
    }

    override fun handleEvent(event: CalendarLogs) {
        val session = event.session
        // Only events that carry a session navigate, always with type 1 and no exercise.
        if (session != null) {
            val action = NavToCalendarDetails(
                1,
                session,
                null,
                event.urlSession,
                event.urlSessionBackground
            )
            if (navController.currentDestination?.getAction(R.id.nav_to_calendar_details) != null) {
                navController.navigate(action)
            }
        }
    }

    override fun onDateChanged(date: Long) {
        val action = NavToRegisterLogActivity(date)
        // Uses the action's own id, so the check and the navigation always refer to the same
        // action.
        if (navController.currentDestination?.getAction(action.actionId) != null) {
            navController.navigate(action)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val CLASS_INIT = 0
    }
}
