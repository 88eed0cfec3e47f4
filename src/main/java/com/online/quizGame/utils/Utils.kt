/*
 * Keeps one shared map of player name, institution and email; setData overwrites those three keys,
 * getGameData1 returns the live map itself, and clearGameData empties it.
 */
package com.online.quizGame.utils

object Utils {
    val gameData=HashMap<String,String>()

    fun setData(name:String,institutionName:String,email:String){
        gameData.put("name",name)
        gameData.put("institutionName",institutionName)
        gameData.put("email",email)

    }

    fun getGameData1(): HashMap<String, String> {
        return gameData
    }

    fun clearGameData(){
        gameData.clear()
    }


}
