/*
 * Checks scene-object hierarchy lookup and camera projection in a ClearVRSceneBase that
 * ClearVRSceneManager loads into the view model of an EvnonoView on a Robolectric activity. setUp
 * loads the scene, activates the view model with a PlayerConfig, then instantiates a camera
 * prefab, and each test works in that scene.
 */
package com.evnono.clearvrengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.evnono.clearvrcorewrapper.Vector3;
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
    private ClearVRCamera camera;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TMViewModelBase viewModel = new EvnonoView(activity).getViewModel();
        scene = ClearVRSceneManager.instance.loadScene(TMTextureViewScene.class, viewModel, "test");
        viewModel.activateViewModel(new PlayerConfig("", activity), null, null);
        // A scene object with a parent needs the scene's main camera to place itself.
        camera = scene.instantiate(ClearVRPrefabCamera.class, "camera").getComponent(ClearVRCamera.class);
    }

    @Test
    public void getComponentInChildrenFindsAComponentOnAChild() {
        ClearVRSceneObject parent = scene.instantiate(ClearVRSceneObject.class, "parent");
        ClearVRSceneObject child = scene.instantiate(ClearVRSceneObject.class, "child", parent.getTransform());
        ClearVRMeshlessBoxCollider collider = child.addComponent(ClearVRMeshlessBoxCollider.class);

        // The collider sits only on the child, so a match shows the lookup reaches below the
        // parent; asking for the base collider type also shows it matches a subclass.
        assertSame(collider, parent.getComponentInChildren(ClearVRColliderBase.class));
    }

    @Test
    public void screenToWorldPointLiesOnTheRayThroughTheSamePixel() {
        ClearVRRay ray = camera.screenPointToWorldRay(1440, 810);

        Vector3 point = camera.screenToWorldPoint(new Vector3(1440, 810, 10));

        // Pixel (1440, 810) at depth 10 should map to a world point on the ray through that pixel,
        // so the direction from the ray origin to that point must equal the ray's direction within
        // 0.001 on each axis.
        Vector3 direction = point.subtract(ray.origin).normalized();
        assertEquals(ray.direction.x, direction.x, 0.001);
        assertEquals(ray.direction.y, direction.y, 0.001);
        assertEquals(ray.direction.z, direction.z, 0.001);
    }
}
