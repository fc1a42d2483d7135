package com.evnono.clearvrengine;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrview.EvnonoView;
import com.evnono.clearvrview.TMTextureViewScene;
import com.evnono.clearvrview.TMViewModelBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearVRSceneTest {

    private ClearVRSceneBase scene;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TMViewModelBase viewModel = new EvnonoView(activity).getViewModel();
        scene = ClearVRSceneManager.instance.loadScene(TMTextureViewScene.class, viewModel, "test");
        viewModel.activateViewModel(new PlayerConfig("", activity), null, null);
        // A scene object with a parent needs the scene's main camera to place itself.
        scene.instantiate(ClearVRPrefabCamera.class, "camera");
    }

    @Test
    public void getComponentInChildrenFindsAComponentOnAChild() {
        ClearVRSceneObject parent = scene.instantiate(ClearVRSceneObject.class, "parent");
        ClearVRSceneObject child = scene.instantiate(ClearVRSceneObject.class, "child", parent.getTransform());
        ClearVRMeshlessBoxCollider collider = child.addComponent(ClearVRMeshlessBoxCollider.class);

        assertSame(collider, parent.getComponentInChildren(ClearVRColliderBase.class));
    }
}
