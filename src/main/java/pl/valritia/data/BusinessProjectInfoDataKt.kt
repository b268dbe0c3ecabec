/*
 * Maps a BusinessProjectInfoData to a ProjectModel, passing its id and name.
 */
@file:JvmName("BusinessProjectInfoDataKt")

package pl.valritia.data

import pl.valritia.ui.screen.choose_project.ProjectModel

fun BusinessProjectInfoData.toModel(): ProjectModel =
    ProjectModel(id, name)
